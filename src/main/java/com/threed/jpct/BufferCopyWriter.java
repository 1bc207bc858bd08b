package com.threed.jpct;

import com.badlogic.gdx.utils.BufferUtils;

class BufferCopyWriter implements FloatWriter {

	/**
	 * Copies the given floats into the nio buffer by using BufferUtils.copy()
	 */
	@Override
	public void write(final float[] data, final NativeFloatBuffer buffer) {
		// Copies data.length floats, reading the array from index 0.
		BufferUtils.copy(data, buffer.floatBuffer, data.length, 0);
	}
}
