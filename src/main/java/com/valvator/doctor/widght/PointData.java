/*
 * Mutable holder pairing a float y value with an X label string and a next string.
 */
package com.valvator.doctor.widght;

public class PointData {
    float y;
    String X;
    String next;

    /**
     * The parameter x is stored in the field X, which the getter and setter pair getX and setX
     * expose.
     */
    public PointData(float y, String x,String next) {
        this.y = y;
        X = x;
        this.next=next;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public String getX() {
        return X;
    }

    public void setX(String x) {
        X = x;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }
}
