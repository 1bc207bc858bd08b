package com.threed.jpct;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * This class is mainly for renderer internal use. It tries to merge float and
 * int buffer but does it in a klunky way. If you believe that you need this
 * class you are doing something wrong.
 */
class NativeFloatBuffer {

	/**
	 * Scratch array shared by every instance; it grows to the largest length requested so far and
	 * is never shrunk.
	 */
	private static int[] t = new int[0];

	ByteBuffer byteBuffer;
	FloatBuffer floatBuffer;
	private IntBuffer intBuffer;

	/**
	 * Instantiate the buffer.
	 */
	public NativeFloatBuffer(ByteBuffer bb) {
		byteBuffer = bb;
		// The views share the byte store but keep their own positions, so every write below moves
		// all three positions together.
		floatBuffer = byteBuffer.asFloatBuffer();
		intBuffer = byteBuffer.asIntBuffer();
	}

	/**
	 * Instantiate a buffer with a size of size*4 byte.
	 */
	public NativeFloatBuffer(int size) {
		// The size is in floats, so 3 floats give 12 bytes. Native order lets the data be read
		// directly as floats.
		byteBuffer = ByteBuffer.allocateDirect(size * 4).order(
				ByteOrder.nativeOrder());
		floatBuffer = byteBuffer.asFloatBuffer();
		intBuffer = byteBuffer.asIntBuffer();
	}

	/**
	 * Used to flip the buffers after they were used. Wee need both the byte and
	 * the int buffers, since put(float) will alter the int buffer while
	 * putBuffer(NativeFloatBuffer) will alter the byte buffer. This is a klunky
	 * solution but works fine.
	 */
	public void flip2() {
		((Buffer) byteBuffer).flip();
		((Buffer) floatBuffer).flip();
		((Buffer) intBuffer).flip();
	}

	/**
	 * Add a single float to the buffer. This will automatically advance the
	 * position.
	 */
	public void putFloat(float f) {
		((Buffer) byteBuffer).position(byteBuffer.position() + 4);
		// The float goes through the float view, and the byte and int positions are advanced by
		// hand to stay in step.
		floatBuffer.put(f);
		((Buffer) intBuffer).position(intBuffer.position() + 1);
	}

	/**
	 * Add a part of a float array to the buffer, starting at start and covering
	 * length elements.
	 */
	public void putFloatRange(float[] d, int start, int length) {
		if (t.length < length) {
			t = new int[length];
		}
		int end = start + length;
		for (int i = start; i < end; i++) {
			// Raw bits keep NaN payloads unchanged, so writing them through the int view stores
			// the same bytes as a float write.
			t[i - start] = Float.floatToRawIntBits(d[i]);
		}
		((Buffer) byteBuffer).position(byteBuffer.position() + length * 4);
		((Buffer) floatBuffer).position(floatBuffer.position() + length);
		// Only the first length entries are written, because the array may be larger from an
		// earlier call.
		intBuffer.put(t, 0, length);
	}

	/**
	 * Add a float array to the buffer.
	 */
	public void putFloats(float[] d) {
		if (t.length < d.length) {
			t = new int[d.length];
		}
		int len = d.length;
		for (int i = 0; i < len; i++) {
			t[i] = Float.floatToRawIntBits(d[i]);
		}
		((Buffer) byteBuffer).position(byteBuffer.position() + len * 4);
		((Buffer) floatBuffer).position(floatBuffer.position() + len);
		intBuffer.put(t, 0, d.length);
	}

	/**
	 * Add an int array to the buffer.
	 */
	public void putInts(int[] i) {
		((Buffer) byteBuffer).position(byteBuffer.position() + i.length * 4);
		((Buffer) floatBuffer).position(floatBuffer.position() + i.length);
		intBuffer.put(i, 0, i.length);
	}

	/**
	 * Add another native buffer to this one. This will advance the byte,
	 * float- and intbuffers.
	 */
	public void putBuffer(NativeFloatBuffer f) {
		// Copies from the source's position to its limit, so the source should be flipped first;
		// its byte position advances too. The views follow at bytes divided by 4, so 40 bytes
		// gives position 10.
		byteBuffer.put(f.byteBuffer);
		((Buffer) floatBuffer).position(byteBuffer.position() >> 2);
		((Buffer) intBuffer).position(byteBuffer.position() >> 2);
	}

	/**
	 * Get the capacity.
	 */
	public int capacity() {
		// Counts floats, not bytes.
		return floatBuffer.capacity();
	}

	/**
	 * Get the position.
	 */
	public int position() {
		return floatBuffer.position();
	}

	/**
	 * Set the position.
	 */
	public void position(int p) {
		((Buffer) byteBuffer).position(p * 4);
		((Buffer) floatBuffer).position(p);
		((Buffer) intBuffer).position(p);
	}

	/**
	 * Creates a new buffer that shares the underlying byte store with the
	 * byteBuffer.
	 */
	public FloatBuffer slice() {
		return floatBuffer.slice();
	}

	/**
	 * Return the remaining floats in this buffer.
	 */
	public int remaining() {
		return floatBuffer.remaining();
	}

	/**
	 * Get the limit for this buffer.
	 */
	public int limit() {
		return floatBuffer.limit();
	}

	/**
	 * Clear this buffer. The position is set to 0 and the limit is set to the
	 * capacity.
	 */
	public void clear() {
		((Buffer) byteBuffer).clear();
		((Buffer) floatBuffer).clear();
		((Buffer) intBuffer).clear();
	}

	/**
	 * Rewind this buffer. The limit and mark stay unchanged.
	 */
	public void rewind() {
		((Buffer) byteBuffer).rewind();
		((Buffer) floatBuffer).rewind();
		((Buffer) intBuffer).rewind();
	}

	/**
	 * Get the internal ByteBuffer. If you use this one, don't forget to flip,
	 * rewind or clear it properly.
	 */
	public ByteBuffer getByteBuffer() {
		return byteBuffer;
	}
}
