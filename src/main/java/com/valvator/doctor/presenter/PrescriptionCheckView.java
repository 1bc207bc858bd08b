/*
 * Callbacks for the check presenter, one per request; failures reach the view through error(),
 * which is not declared here.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.PresciptionUnique;
import com.valvator.doctor.bean.RecipeResp;

/**
 * 处方核对
 */
public interface PrescriptionCheckView extends BaseView<PrescriptionCheckView> {
    void recipeCheck(Object obj);

    void synRecipe(PresciptionUnique resp);

    void recipeInfo(RecipeResp resp);
}
