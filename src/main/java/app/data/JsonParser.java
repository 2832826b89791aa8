/*
 * Parses JSON array text by hand with org.json, one object per array element, into lists of
 * listening items or essays. Fields are read with optString and optInt, so a missing key becomes
 * an empty string or 0 instead of an error. A JSONException from malformed text or a non-object
 * element stops parsing and returns the items built up to that point.
 */
package app.data;

import app.essay.Essay;
import app.model.ListeningItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手动解析json数据
 */
public class JsonParser {

    public static ArrayList<ListeningItem> parseTingshuList(String jsonData){
        ArrayList<ListeningItem> array = new ArrayList<>();
        try {
            // Text that is not a JSON array throws here, so the result is an empty list.
            JSONArray jsonArray = new JSONArray(jsonData);
            for(int i =0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String firstfenlei= jsonObject.optString("firstfenlei");
                String secondfenlei=jsonObject.optString("secondfenlei");
                String threefenlei=jsonObject.optString("threefenlei");
                String content=jsonObject.optString("content");
                String dianzhan=jsonObject.optString("dianzhan");
                String shijian=jsonObject.optString("shijian");
                String yinpin=jsonObject.optString("yinpin");
                String miaoshu=jsonObject.optString("miaoshu");
                String renshu=jsonObject.optString("renshu");
                String threeshijian=jsonObject.optString("threeshijian");
                String tupian=jsonObject.optString("tupian");
                String xiangqing=jsonObject.optString("xiangqing");
                String guanjianzi=jsonObject.optString("guanjianzi");
                // optInt also converts numeric strings such as "3"; any other value, or a missing
                // key, gives 0.
                int fenye=jsonObject.optInt("fenye");

                // position is not read from the JSON and stays null.
                ListeningItem listeningItem = new ListeningItem();
                listeningItem.setTupian(tupian);
                listeningItem.setShijian(shijian);
                listeningItem.setMiaoshu(miaoshu);
                listeningItem.setContent(content);
                listeningItem.setDianzhan(dianzhan);
                listeningItem.setFirstfenlei(firstfenlei);
                listeningItem.setRenshu(renshu);
                listeningItem.setSecondfenlei(secondfenlei);
                listeningItem.setThreefenlei(threefenlei);
                listeningItem.setThreeshijian(threeshijian);
                listeningItem.setYinpin(yinpin);
                listeningItem.setGuanjianzi(guanjianzi);
                listeningItem.setXiangqing(xiangqing);
                listeningItem.setFenye(fenye);

                array.add(listeningItem);
            }
        } catch (JSONException e) {
            // The error is printed and swallowed, so callers get the partial list and never an
            // exception.
            e.printStackTrace();
        }
        // The returned list is always a new ArrayList, never null, even after an error.
        return array;
    }

    //解析json的。
    public static ArrayList<Essay> parseEssayList(String jsonData)
    {
        ArrayList<Essay> items = new ArrayList<>();

        try{
            // Follows the same failure rules as parseTingshuList: text that is not an array yields
            // an empty list.
            JSONArray jsonArray = new JSONArray(jsonData);
            for(int i =0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String biaoti=jsonObject.optString("biaoti");
                String fenlei=jsonObject.optString("fenlei");
                String zishu=jsonObject.optString("zishu");
                // The key read is "KLLZuowen", and its value is stored through setZuowen.
                String KLLzuowen=jsonObject.optString("KLLZuowen");
                String nianji=jsonObject.optString("nianji");
                String content=jsonObject.optString("content");

                Essay essay=new Essay();
                essay.setBiaoti(biaoti);
                essay.setFenlei(fenlei);
                essay.setZishu(zishu);
                essay.setZuowen(KLLzuowen);
                essay.setNianji(nianji);
                essay.setContent(content);
                items.add(essay);
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        return items;
    }

}
