/*
 * Holds one listening item parsed from server JSON: thirteen string fields, the int fenye and a
 * position string. Instances are plain serializable records with getters and setters, and
 * JsonParser fills every field except position through those setters.
 */
package app.model;

import java.io.Serializable;

/**
 * Java serialization writes all fields, because none is transient.
 */
public class ListeningItem implements Serializable {

    /**
     * firstfenlei : 一级分类
     * secondfenlei : 二级分类
     * threefenlei : 三级分类
     * dianzhan : 点赞数量
     * yinpin :  音频
     * miaoshu : 描述
     * renshu : 人数
     * tupian :  图片
     * xiangqing:详情
     * guanjianzi:关键字
     * fenye:分页
     */
    public String firstfenlei;
    public String secondfenlei;
    public String threefenlei;
    /**
     * content and the other strings keep exactly the text the server sent; nothing here trims or
     * checks them.
     */
    public String content;
    public String dianzhan;
    public String shijian;
    public String yinpin;
    public String miaoshu;
    public String renshu;
    public String threeshijian;
    public String tupian;
    public String xiangqing;
    public String guanjianzi;
    /**
     * JsonParser reads this with optInt, so a missing or non-numeric value arrives as 0.
     */
    public int fenye;
    /**
     * Not present in the server JSON; it stays null until setPosition is called.
     */
    public String position;

    public int getFenye() {
        return fenye;
    }

    public void setFenye(int fenye) {
        this.fenye = fenye;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getXiangqing(){return xiangqing;}
    public void setXiangqing(String xiangqing){this.xiangqing=xiangqing;}

    public String getGuanjianzi(){return guanjianzi;}
    public void setGuanjianzi(String guanjianzi){this.guanjianzi=guanjianzi;}
    /**
     * These are ordinary void methods named KLLtingshulist, not constructors; this one does
     * nothing, and the class keeps its implicit no-argument constructor.
     */
    public void KLLtingshulist(){};
    /**
     * Sets eleven fields in one call; xiangqing, guanjianzi, fenye and position keep their
     * previous values.
     */
    public void KLLtingshulist(String firstfenlei,String secondfenlei,String threefenlei,String content,String dianzhan,
                               String shijian,String yinpin,String miaoshu,String renshu,String threeshijian,String tupian
                               ){
        this.firstfenlei= firstfenlei;
        this.secondfenlei=secondfenlei;
        this.threefenlei=threefenlei;
        this.content=content;
        this.dianzhan=dianzhan;
        this.shijian=shijian;
        this.yinpin=yinpin;
        this.miaoshu=miaoshu;
        this.renshu=renshu;
        this.threeshijian=threeshijian;
        this.tupian=tupian;

    }





    /**
     * Getters return the stored references unchanged; after parsing, absent keys appear as empty
     * strings, not null.
     */
    public String getFirstfenlei() {
        return firstfenlei;
    }

    public void setFirstfenlei(String firstfenlei) {
        this.firstfenlei = firstfenlei;
    }

    public String getSecondfenlei() {
        return secondfenlei;
    }

    public void setSecondfenlei(String secondfenlei) {
        this.secondfenlei = secondfenlei;
    }

    public String getThreefenlei() {
        return threefenlei;
    }

    public void setThreefenlei(String threefenlei) {
        this.threefenlei = threefenlei;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDianzhan() {
        return dianzhan;
    }

    public void setDianzhan(String dianzhan) {
        this.dianzhan = dianzhan;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public String getYinpin() {
        return yinpin;
    }

    public void setYinpin(String yinpin) {
        this.yinpin = yinpin;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getRenshu() {
        return renshu;
    }

    public void setRenshu(String renshu) {
        this.renshu = renshu;
    }

    public String getThreeshijian() {
        return threeshijian;
    }

    public void setThreeshijian(String threeshijian) {
        this.threeshijian = threeshijian;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }
}
