// Stand-in for the easyshow3d STL viewer (com.dyman.easyshow3d): a parsed model, its triangles as x,y,z per corner.
package com.dyman.easyshow3d.bean;

public class ModelObject {
    public final float[] vertices;
    public final float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};

    public ModelObject(float[] vertices) {
        this.vertices = vertices;
        for (int i = 0; i < vertices.length; i++) {
            min[i % 3] = Math.min(min[i % 3], vertices[i]);
            max[i % 3] = Math.max(max[i % 3], vertices[i]);
        }
    }
}
