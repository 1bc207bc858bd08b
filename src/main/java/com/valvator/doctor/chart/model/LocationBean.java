/*
 * Pairs a map point-of-interest result with a selection flag, so a list of places can track which
 * entry was picked. Both fields can change after construction.
 */
package com.valvator.doctor.chart.model;

import com.baidu.mapapi.search.core.PoiInfo;

public class LocationBean {

    private PoiInfo poiInfo;
    private boolean isSelect;

    public LocationBean(PoiInfo poiInfo, boolean isSelect) {
        this.poiInfo = poiInfo;
        this.isSelect = isSelect;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
