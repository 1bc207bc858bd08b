// Stand-in for the Baidu map SDK (com.baidu.mapapi): the places found at a position.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
