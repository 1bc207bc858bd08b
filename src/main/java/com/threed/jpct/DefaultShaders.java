package com.threed.jpct;

/**
 * Helper class that provides the locations of the default GLSL shaders for
 * internal use.
 */
class DefaultShaders {

	/**
	 * Get the default vertex shader.
	 */
	static String getDefaultVertexShader() {
		// The logged path and the returned path are the same literal; change both together.
		Logger.log("Default vertex shader is: " + "/defaultVertexShader.src");
		return "/defaultVertexShader.src";
	}

	/**
	 * Get the default fragment shader.
	 */
	static String getDefaultFragmentShader() {
		Logger.log("Default fragment shader is: " + "/defaultFragmentShader.src");
		return "/defaultFragmentShader.src";
	}

}
