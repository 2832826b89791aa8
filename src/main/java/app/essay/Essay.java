/*
 * Holds one essay record parsed from JSON as public, serializable string fields with getters and
 * setters.
 */
package app.essay;

import java.io.Serializable;

public class Essay implements Serializable{
    public String biaoti;  //题目
    public String fenlei;
    public String zishu;
    /**
     * Filled from the JSON key "KLLZuowen" and accessed through getZuowen and setZuowen, whose
     * names do not match the field.
     */
    public String KLLZuowen;
    public String nianji;
    /**
     * Every value is kept as the string that was parsed; JsonParser stores an empty string when a
     * key is missing.
     */
    public String content;

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getZishu() {
        return zishu;
    }

    public void setZishu(String zishu) {
        this.zishu = zishu;
    }

    public String getZuowen() {
        return KLLZuowen;
    }

    public void setZuowen(String KLLZuowen) {
        this.KLLZuowen = KLLZuowen;
    }

    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


}
