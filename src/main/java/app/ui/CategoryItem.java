/*
 * Serializable holder for one category entry: three int codes, a download URL, an image string, a
 * name and a category id. The seven-argument constructor fills every field, and the getters and
 * setters read and write the public fields directly.
 */
package app.ui;

import java.io.Serializable;

public class CategoryItem implements Serializable {
	public int mindexid;
	public int mfenlei;
	public int mwcategory;
	public String mdownurl;
	public String mimages;
	public String mname;
	public int mcateid;

	public CategoryItem(){}

	/**
	 * Arguments are stored in declaration order, so swapping the int arguments compiles cleanly
	 * but silently mixes up the codes.
	 */
	public CategoryItem(int indexid, int fenlei, int wcategory,String downurl,String images,String name,int cateid){
		this.mindexid = indexid;
		this.mfenlei = fenlei;
		this.mwcategory = wcategory;
		this.mdownurl = downurl;
		this.mimages = images;
		this.mname = name;
		this.mcateid = cateid;
	}

	public int getFenlei() {
		return mfenlei;
	}
	public void setFenlei(int fenlei) {
		this.mfenlei = fenlei;
	}
	public int getWcategory() {
		return mwcategory;
	}
	public void setWcategory(int wcategory) {
		this.mwcategory = wcategory;
	}

	public String getDownurl() {
		return mdownurl;
	}

	public void setDownurl(String downurl) {
		this.mdownurl = downurl;
	}

	public String getImages() {
		return mimages;
	}

	public void setImages(String images) {
		this.mimages = images;
	}



	public int getCateid() {
		return mcateid;
	}

	public void setCateid(int cateid) {
		this.mcateid = cateid;
	}

	public String getName() {
		return mname;
	}

	public void setName(String name) {
		this.mname = name;
	}

	public int getIndexid() {
		return mindexid;
	}

	public void setIndexid(int indexid) {
		this.mindexid = indexid;
	}

}
