/*
 * Serializable holder pairing a list of banners with one repair-record tips object (a
 * RepairPhotoInfo); both fields start null and change only through the setters, with no checks.
 */
package com.briletec.model;

import com.briletec.model.repair.RepairPhotoInfo;

import java.io.Serializable;
import java.util.List;

public class HomeInfo implements Serializable {
    private List<BannerInfo> bannerList;
    private RepairPhotoInfo rePairRecordTipsDTO;

    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public RepairPhotoInfo getRePairRecordTipsDTO() {
        return rePairRecordTipsDTO;
    }

    public void setBannerList(List<BannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setRePairRecordTipsDTO(RepairPhotoInfo rePairRecordTipsDTO) {
        this.rePairRecordTipsDTO = rePairRecordTipsDTO;
    }
}
