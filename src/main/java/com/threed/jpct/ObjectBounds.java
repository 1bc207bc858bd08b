/*
 * Groups an object's bounding data. updateScale turns size into inverseSize, resets scaledSize to
 * it and then rebuilds position from origin plus offset, so it must run before setScale.
 */
package com.threed.jpct;

/**
 * This struct holds all object bounding related informations, extents, center,
 * radius etc.
 */
final class ObjectBounds {

	SimpleVector size;

	/** inverse size with scaling applied **/
	SimpleVector scaledSize;
	/** inverse of size **/
	SimpleVector inverseSize;

	SimpleVector offset;

	SimpleVector origin;

	SimpleVector position;

	SimpleVector center;

	SimpleVector extentMin;

	SimpleVector extentMax;

	float radius;

	Object3D owner = null;

	boolean scaleChanged = false;

	boolean positionChanged = false;

	boolean boundsChanged = false;

	/** object transformation matrix. **/
	Matrix transform = null;

	Matrix inverseTransform = null;

	float getMaxExtent() {
		return Math.max(Math.max(size.x, size.y), size.z);
	}

	/**
	 * Needs inverseSize and scaledSize from updateScale. A size.x of 4 gives an inverse of 0.25,
	 * so setScale(2) makes scaledSize.x 0.5.
	 */
	void setScale(float s) {
		scaledSize.set(inverseSize);
		scaledSize.scalarMul(s);
	}

	void updateScale() {
		if (size != null) {
			// A zero size component yields infinity here, since float division does not throw.
			inverseSize = SimpleVector.create(1f / size.x, 1f / size.y, 1f / size.z);
			scaledSize = SimpleVector.create(inverseSize);
		}
		updateOffset();
	}

	void updateOffset() {
		if (origin != null && offset != null) {
			position = SimpleVector.create(origin);
			position.add(offset);
		}
	}

	void setCenter(SimpleVector c) {
		if (center == null) {
			center = SimpleVector.create();
		}
		center.set(c);
	}

}
