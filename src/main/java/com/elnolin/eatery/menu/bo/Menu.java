/*
 * Dish record extending BaseMenu with codes for price mode, dish type, deduction kind and service
 * fee mode. It adds fields filled in for display or editing: server and path, category name, spec
 * and make name lists, time price, set properties, media paths, set-fee range, limit and warehouse
 * data. getShowPrice chooses between the special and regular price, and changeEntity converts only
 * the category id for a target entity.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.bo.Base;
import com.elnolin.bo.IChangeEntity;
import com.elnolin.eatery.menu.bo.base.BaseMenu;
import com.elnolin.eatery.utils.SyncShopIDUtil;

public class Menu extends BaseMenu implements IChangeEntity{

	private static final long serialVersionUID = 1L;	
	
	/**
	 * These codes are Short, so compare them to the boxed fields with equals; == on Short compares
	 * references and holds only for the small values the JVM caches.
	 */
	public final static Short PRICE_MODE_FIX=1;
	
	public final static Short PRICE_MODE_TOTAL=2;
	
	/**
	 * Type codes 0, 1 and 2 match KindMenu.TYPE_NORMAL, TYPE_SUIT and TYPE_ADDITION, but those are
	 * int while these are Short, so comparing them needs an explicit conversion.
	 */
	public final static Short TYPE_NORMAL=0;
	
	public final static Short TYPE_SUIT=1;
	
	public final static Short TYPE_ADDITION=2;
	
	public final static Short DEDUCTKIND_NO=1;
	
	public final static Short SERVICEFEEMODE_NO=0;
	
	/**
	 * Service fee modes, going by their names, are no fee for 0, a fixed amount for 1 and a ratio
	 * for 2.
	 */
	public final static Short SERVICEFEEMODE_FIX=1;
	
	public final static Short SERVICEFEEMODE_RATIO=2;
	
	//存放菜品的服务器的服务器地址（ip地址或域名）
	private String server;
	
	//存放菜品的服务器的服务器地址（端口号与相对路径）
	private String path;
	
	private String proplanName = null;
	//品类名称
	private String kindMenuName;
	
	private String specDetailNameArr;
	
	private String makeNameArr;
	
    /**
     * A primitive double, so an unset time price reads as 0.0 and cannot be told apart from an
     * explicit zero; timePriceIsRatio says whether the value is a ratio.
     */
    private double timePrice;
    
    private SuitMenuProp suitMenuProp;
    
    private String currMenuTimePriceId;
    
	private String filePath;
	
	private String videoFilePath;
	
	private String makeCodeArr;
	
	/**
	 * Both flags are primitives that default to false, so an unset value reads as false.
	 */
	private boolean haveVideo;
	
	private boolean hasBinded;
	
	/**
	 * Plain id string kept next to the video path and flag; nothing in this class ties the three
	 * together.
	 */
	private String videoDetailId;
	
    /**
     * 调价是否按比例
     */
    private Short timePriceIsRatio;
	/**
	 * 套餐费用商品范围开始条数
	 */
	private Integer first;
	
	/**
	 * 套餐费用商品范围结束条数
	 */
	private Integer end;
	/**
	 * 限量
	 */
	private Integer maxCount;
	
	/**
	 * 出品仓(仓库名)
	 */
	private String warehouseNames;
	
	/**
	 * 出品仓(仓库id)
	 */
	private String warehouseIds;
	
	/**
	 * 出品仓占比
	 */
	private String warehouseRatios;
	
	
	/**
	 * 出品原料
	 */
	private String rawNames;
	
	/**
	 * 出品件数
	 */
	private Integer warehouseCount;
	
	public Double getShowPrice(){
		// Same choice as in BookMenu: e.g. flag Base.TRUE, special price 8.0, price 10.0 gives
		// 8.0; a null flag gives the regular price. The result is null if the chosen price is
		// unset.
		if(Base.TRUE.equals(this.getIsSpecial())){
			return this.getSpecialPrice();
		}
		return this.getPrice();
	}
	
	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}
	
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
	
	public String getProplanName() {
		return proplanName;
	}

	public void setProplanName(String proplanName) {
		this.proplanName = proplanName;
	}
	
	public String getKindMenuName() {
		return kindMenuName;
	}

	public void setKindMenuName(String kindMenuName) {
		this.kindMenuName = kindMenuName;
	}
	
	public String getSpecDetailNameArr() {
		return specDetailNameArr;
	}

	public void setSpecDetailNameArr(String specDetailNameArr) {
		this.specDetailNameArr = specDetailNameArr;
	}
	
	public String getMakeNameArr() {
		return makeNameArr;
	}

	public void setMakeNameArr(String makeNameArr) {
		this.makeNameArr = makeNameArr;
	}
	
    public double getTimePrice() {
        return timePrice;
    }

    public void setTimePrice(double timePrice) {
        this.timePrice = timePrice;
    }
    
    public String getCurrMenuTimePriceId() {
        return currMenuTimePriceId;
    }

    public void setCurrMenuTimePriceId(String currMenuTimePriceId) {
        this.currMenuTimePriceId = currMenuTimePriceId;
    }
    
    public SuitMenuProp getSuitMenuProp() {
        return suitMenuProp;
    }

    public void setSuitMenuProp(SuitMenuProp suitMenuProp) {
        this.suitMenuProp = suitMenuProp;
    }
    
	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getVideoFilePath() {
		return videoFilePath;
	}

	public void setVideoFilePath(String videoFilePath) {
		this.videoFilePath = videoFilePath;
	}

	public String getMakeCodeArr() {
		return makeCodeArr;
	}

	public void setMakeCodeArr(String makeCodeArr) {
		this.makeCodeArr = makeCodeArr;
	}

	public boolean isHaveVideo() {
		return haveVideo;
	}

	public void setHaveVideo(boolean haveVideo) {
		this.haveVideo = haveVideo;
	}
	
	public boolean getHasBinded() {
		return hasBinded;
	}

	public void setHasBinded(boolean hasBinded) {
		this.hasBinded = hasBinded;
	}
	
	
	public Short getTimePriceIsRatio() {
		return timePriceIsRatio;
	}

	public void setTimePriceIsRatio(Short timePriceIsRatio) {
		this.timePriceIsRatio = timePriceIsRatio;
	}


	public Integer getFirst() {
		return first;
	}

	public void setFirst(Integer first) {
		this.first = first;
	}

	public Integer getEnd() {
		return end;
	}

	public void setEnd(Integer end) {
		this.end = end;
	}

	public Integer getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(Integer maxCount) {
		this.maxCount = maxCount;
	}

	public String getWarehouseNames() {
		return warehouseNames;
	}

	public void setWarehouseNames(String warehouseNames) {
		this.warehouseNames = warehouseNames;
	}
	
	public String getWarehouseIds() {
		return warehouseIds;
	}

	public void setWarehouseIds(String warehouseIds) {
		this.warehouseIds = warehouseIds;
	}

	public String getWarehouseRatios() {
		return warehouseRatios;
	}

	public void setWarehouseRatios(String warehouseRatios) {
		this.warehouseRatios = warehouseRatios;
	}

	public String getRawNames() {
		return rawNames;
	}

	public void setRawNames(String rawNames) {
		this.rawNames = rawNames;
	}

	public Integer getWarehouseCount() {
		return warehouseCount;
	}

	public void setWarehouseCount(Integer warehouseCount) {
		this.warehouseCount = warehouseCount;
	}

    @Override
    public void changeEntity(String entityId) {
        // Only the category id is converted; every other id on the dish keeps its value.
        setKindMenuId(SyncShopIDUtil.convert(getKindMenuId(), entityId));

    }
    
    public String getVideoDetailId() {
		return videoDetailId;
	}

	public void setVideoDetailId(String videoDetailId) {
		this.videoDetailId = videoDetailId;
	}
	
	
}
