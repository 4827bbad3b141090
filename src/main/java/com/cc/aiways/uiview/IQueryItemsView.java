/*
 * Extends IBaseView with callbacks receiving three raw string results, a ClaimapplyUnused list and
 * a MealGetOneBean.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.ClaimapplyUnused;
import com.cc.aiways.model.MealGetOneBean;

import java.util.ArrayList;

public interface IQueryItemsView extends IBaseView {
    void showSelectMaterial(String str);

    void showSelectProject(String str);

    void showClaimapplyUnused(ArrayList<ClaimapplyUnused> list);

    void showSetMeal(String str);

    void showSetMealOne(MealGetOneBean mealGetOneBean);
}
