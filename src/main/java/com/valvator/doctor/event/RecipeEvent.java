package com.valvator.doctor.event;

/**
 * A prescription message tapped in the message list.
 */
public class RecipeEvent {
    private String id;
    private String recipeId;

    public RecipeEvent(String id, String recipeId) {
        this.id = id;
        this.recipeId = recipeId;
    }

    public String getId() {
        return id;
    }

    public String getRecipeId() {
        return recipeId;
    }
}
