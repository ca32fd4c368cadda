package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.steward.bean.StewardPetColumnByColNatureBean;

import java.util.List;

import rx.functions.Func1;

/**
 * Func1 that hands back the same column-list result it receives, without copying or filtering, so
 * mapping with it leaves the stream unchanged.
 */
class StewardPetColumnByColNatureLoad$1 implements Func1<BaseBaenResult<List<StewardPetColumnByColNatureBean>>, BaseBaenResult<List<StewardPetColumnByColNatureBean>>> {
    @Override
    public BaseBaenResult<List<StewardPetColumnByColNatureBean>> call(BaseBaenResult<List<StewardPetColumnByColNatureBean>> baenResult) {
        return baenResult;
    }
}
