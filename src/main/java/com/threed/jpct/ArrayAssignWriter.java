package com.threed.jpct;

/**
 * Same contract as BufferCopyWriter, but without the BufferUtils dependency.
 */
class ArrayAssignWriter implements FloatWriter {

	/**
	 * Copies the given floats into the nio buffer by using the buffer's putFloats() method.
	 */
	@Override
	public void write(final float[] data, final NativeFloatBuffer buffer) {
		buffer.putFloats(data);
	}
}
