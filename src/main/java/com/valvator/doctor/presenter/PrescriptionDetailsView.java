/*
 * One callback per detail request; deleteRecipe and savePrescriptionImgPath receive untyped
 * results, and failures use error(), which is not declared here.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.RecipeResp;
import com.valvator.doctor.bean.StatusResp;

public interface PrescriptionDetailsView extends BaseView<PrescriptionDetailsView> {
    void recipeInfo(RecipeResp resp);

    void deleteRecipe(Object obj);

    void savePrescriptionImgPath(Object obj);

    void isDeleteRecipe(StatusResp resp);
}
