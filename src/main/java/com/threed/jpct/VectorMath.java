/*
 * Computes 3D cross and dot products on vectors given as three-element float arrays or as separate
 * x, y, z components, with cross products written into a caller-supplied array.
 */
package com.threed.jpct;

class VectorMath {

	/**
	 * The result array must not be a or b, because result[0] is overwritten before a[0] and b[0]
	 * are read for result[1].
	 */
	final static void cross(float[] result, float[] a, float[] b) {
		result[0] = a[1] * b[2] - a[2] * b[1];
		result[1] = a[2] * b[0] - a[0] * b[2];
		result[2] = a[0] * b[1] - a[1] * b[0];
	}

	final static void crossOfComponents(float[] result, float ax, float ay, float az, float bx, float by, float bz) {
		result[0] = ay * bz - az * by;
		result[1] = az * bx - ax * bz;
		result[2] = ax * by - ay * bx;
	}

	final static float dot(float[] a, float[] b) {
		return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
	}

	final static float dotWithArray(float ax, float ay, float az, float[] b) {
		return ax * b[0] + ay * b[1] + az * b[2];
	}

	final static float dotOfComponents(float ax, float ay, float az, float bx, float by, float bz) {
		return ax * bx + ay * by + az * bz;
	}

}
