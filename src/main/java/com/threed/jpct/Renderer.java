package com.threed.jpct;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Interface of the renderer. Every rendering technology that the world can be
 * rendered with must implement this interface.
 */
interface Renderer {

	/**
	 * Get the current render context.
	 */
	public RenderContext getShader();

	/**
	 * Tells the renderer about the start of a frame.
	 */
	public void beginFrame();

	/**
	 * Tells the renderer about the end of a frame.
	 */
	public void endFrame();

	/**
	 * Binds a given texture for use with a following object that's going to be
	 * drawn.
	 */
	public void bindTexture(Texture texture);

	/**
	 * Renders into a texture using the given engine. The frame buffer
	 * corresponding to the texture has to be supplied as last parameter.
	 */
	public void renderToTexture(Texture texture, GLRenderer engine, FrameBuffer buffer);

	/**
	 * Uploads a given buffer.
	 * 
	 * @param buffer the buffer with the data
	 */
	public void uploadBuffer(Buffer buffer);

	/**
	 * Reads a pixel region based on the given x,y information, width and height
	 * of the region.
	 * 
	 * @param x the x-coordinate of the upper left corner
	 * @param y the y-coordinate of the upper left corner
	 * @param width width of the region to read
	 * @param height height of the region to read
	 * @param useAlpha indicates whether to read alpha information or not
	 * @param buffer the buffer to store the result in
	 * @return whether reading was successful
	 */
	public boolean readPixels(int x, int y, int width, int height, boolean useAlpha, ByteBuffer buffer);

	/**
	 * Clear the current shader.
	 */
	public void clearShader();

	/**
	 * Enables a given feature of the renderer.
	 * 
	 * @param feature the feature to enable
	 */
	public void enableFeature(int feature);

	/**
	 * Disables a given feature of the renderer.
	 * 
	 * @param feature the feature to disable
	 */
	public void disableFeature(int feature);

	/**
	 * Resets the renderer.
	 */
	public void reset();

	/**
	 * Sets the render context for this renderer.
	 */
	public void setShader(RenderContext rc);

}
