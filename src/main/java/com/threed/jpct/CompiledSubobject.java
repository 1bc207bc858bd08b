/*
 * Turns one part of a mesh into 16.16 fixed-point vertex data and draws it with OpenGL ES 1.x,
 * either from client-side direct buffers or from GL buffer objects. fill runs compileData under a
 * lock, because the static scratch arrays are shared by every instance. compileData reads the
 * owner's polygon list and builds buffers of positions, normals, optional colors and tangents, one
 * texture-coordinate buffer per stage and, when indexed, 16-bit indices that reuse identical
 * corners. uploadVbo copies those buffers into VBOs and can hand them to the owner's virtualizer.
 * render2 sets the shader, model view matrix, culling, material and up to eight lights, binds the
 * data, draws, and then restores GL state. An object that shares with another object takes over
 * that object's compiled data and VBO ids through copyFrom, and static fields remember the last
 * lights and the last bound buffer across all instances so that repeated GL calls can be skipped.
 */
package com.threed.jpct;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Represents the internal data of a compiled (sub)mesh.
 * 
 */
class CompiledSubobject {

	protected static final float ONE_F = 1f;
	protected static final long serialVersionUID = 1L;

	/**
	 * Capacity of each static scratch array. Scratch contents are flushed into the direct buffers
	 * when a write position reaches this size or when the last corner of the compile has been
	 * written.
	 */
	protected static final int BUFFER_SIZE = Config.maxPolygons;

	/**
	 * The scratch arrays and their positions are static and shared by all instances. fill locks on
	 * uvScratchPos so that only one compile writes them at a time.
	 */
	protected static final int[] vertexScratch = new int[BUFFER_SIZE];
	protected static final int[] normalScratch = new int[BUFFER_SIZE];
	/**
	 * One row per texture stage, matching the four client texture units in texUnitIds.
	 * uvScratchPos holds the next write position of each row.
	 */
	protected static final int[][] uvScratch = new int[4][BUFFER_SIZE];
	protected static final int[] uvScratchPos = new int[4];
	protected static final int[] tangentScratch = new int[BUFFER_SIZE];
	/**
	 * Holds one RGBA color in fixed point, and the whole array is put into colorBuffer once per
	 * emitted vertex.
	 */
	protected static final int[] colorScratch = new int[4];
	/**
	 * Texture stage number to client texture unit; only stages 0 to 3 have an entry.
	 */
	protected static final int[] texUnitIds = {GL10.GL_TEXTURE0, GL10.GL_TEXTURE1, GL10.GL_TEXTURE2, GL10.GL_TEXTURE3, };

	/**
	 * Copied from the owner. A dynamic instance is refilled and re-uploaded with dynamic usage,
	 * while a static one is compacted after its first compile and may be handed to the
	 * virtualizer.
	 */
	protected boolean dynamic = false;

	protected IntBuffer normalBuffer = null;
	protected IntBuffer vertexBuffer = null;
	protected IntBuffer colorBuffer = null;
	protected IntBuffer tangentBuffer = null;
	protected ShortBuffer indexBuffer = null;
	protected IntBuffer[] uvBuffers = null;

	/**
	 * Number of vertices produced by the last compile; used as the vertex count for glDrawArrays
	 * when not indexed.
	 */
	protected int cnt = 0;
	protected int subId = 0;
	/**
	 * Number of texture-coordinate buffers and uv VBOs, one per texture stage. It is at least 1
	 * after the first compile.
	 */
	protected int stageCount = 0;

	protected boolean indexed = true;
	protected boolean staticUV = true;

	/**
	 * Polygon numbers (rows of objMesh.points) of this part in drawing order, added through
	 * addVertexIndex before compiling. A static instance drops the list after its first compile.
	 */
	protected IntList vertexIndices = new IntList();

	protected int objectId = -1;
	protected String key = null;

	/**
	 * -1 means the environment map's GL id has not been looked up yet. The -99 values below mark
	 * that no texture id has been seen, which forces the first lookup in the vertex-array path.
	 */
	protected int envmapGlId = -1;
	protected int envmapMultiGlId = -1;
	protected int lastEnvTexture = -99;
	protected int lastEnvMulti = -99;
	/**
	 * Maps the full attribute set of a corner (position, normal, uvs, alpha) to its slot in the
	 * vertex buffer; used only by an indexed compile.
	 */
	protected HashMap<VertexKey, Integer> vertexKeyMap = null;
	/**
	 * -999999999 means no context has been seen yet. render2 compares this value with the current
	 * context id to detect a recreated GL context.
	 */
	protected int glContextId = -999999999;
	protected Object3D owner = null;

	/**
	 * VBOs
	 */
	protected int vboVertexId = 0;
	/**
	 * Zero means no buffer has been generated. GL never hands out 0 as a buffer name, so uploadVbo
	 * treats 0 as a failed glGenBuffers.
	 */
	protected int vboNormalId = 0;
	protected int vboColorId = 0;
	protected int vboIndexId = 0;
	protected int vboTangentId = 0;
	protected int[] vboUvIds = null;

	protected static final float[] whiteColor = {1f, 1f, 1f, 1f};
	/**
	 * Used as the ambient material whenever lights are re-sent in fixed-function mode.
	 */
	protected static final float[] lightOffDiffuse = {ONE_F, ONE_F, ONE_F, 0f};
	protected static final float[] blackAlpha = {0f, 0f, 0f, 1f};
	protected static final float[] zeroColor = {0f, 0f, 0f, 0f};
	/**
	 * Shared diffuse and specular material. render2 overwrites its alpha with the current material
	 * alpha before each use.
	 */
	protected static final float[] defaultSpecular = {1f, 1f, 1f, 0};
	/**
	 * Scratch array for the four light parameters passed to glLightfv.
	 */
	protected static final float[] lightTmp = new float[4];
	/**
	 * Destination of the model view floats for owners with a single compiled instance. Because it
	 * is static, all such owners write the same array.
	 */
	protected static final float[] identityFloats = new float[16];

	/**
	 * Static write positions into the scratch arrays, reset at the start of every compileData.
	 */
	protected static int tangentScratchPos = 0;
	protected static int vertexScratchPos = 0;
	protected static int normalScratchPos = 0;

	protected boolean compiled = false;

	/**
	 * Destination array for this instance's model view floats when the owner has several compiled
	 * instances.
	 */
	protected float[] modelViewFloats = null;
	/**
	 * False when the remap sends each output vertex i to source vertex i, which lets a refill read
	 * the source arrays in order.
	 */
	protected boolean remapped = true;
	/**
	 * Source coordinate index for each output vertex of a dynamic compile without a color buffer.
	 * It lets later fills rewrite positions and normals without rebuilding keys, indices or uvs.
	 */
	protected int[] remapIndices = null;
	/**
	 * Interleaving-free int copies of positions and normals, rlen*3 each, filled first and then
	 * put into the direct buffers in a single bulk call.
	 */
	protected int[] cacheVerts = null;
	protected int[] cacheNormals = null;
	/**
	 * Number of indices written by the last indexed compile, passed as the count to
	 * glDrawElements.
	 */
	protected int indexCount;
	protected boolean vboReady = false;
	/**
	 * Cleared when recovery after a context change throws; render2 then draws from client-side
	 * arrays.
	 */
	protected boolean useVbo = true;
	// 0: not checked yet, 1: triangle strip, 2: no triangle strip
	protected int stripMode = Config.useDithering ? 0 : 2;
	/**
	 * Switched to GL_TRIANGLE_STRIP by checkTriangleStrip when every polygon continues the strip.
	 */
	protected int glPrimitive = GL10.GL_TRIANGLES;

	/**
	 * Fixed-function GL supports eight lights here, so render2 caps every light loop at 8.
	 */
	protected static final int[] lightEnums = {GL10.GL_LIGHT0, GL10.GL_LIGHT1, GL10.GL_LIGHT2, GL10.GL_LIGHT3, GL10.GL_LIGHT4, GL10.GL_LIGHT5,
			GL10.GL_LIGHT6, GL10.GL_LIGHT7,};

	/**
	 * Static scratch matrices used to build the model view matrix in render2.
	 */
	protected static Matrix glMatrixTmp = new Matrix();
	protected static Matrix modelViewTmp = new Matrix();

	protected GLRenderer renderer = null;
	protected boolean firstVboLog = true;

	/**
	 * Light state last sent to GL across all instances. render2 re-sends materials and lights only
	 * when the owner or the light sum differs from these.
	 */
	public static Object3D lastLightOwner = null;
	public static float lastLightSum = 0f;
	/**
	 * Number of GL lights that were enabled the last time lights were sent.
	 */
	public static int lightCount = 0;

	/**
	 * The vertex buffer whose array pointers are currently set in GL, compared by identity to skip
	 * rebinding.
	 */
	public static Buffer lastBoundBuffer = null;
	/**
	 * Set by compileData and cleared by uploadVbo; a dynamic instance uploads only while it is
	 * set.
	 */
	protected boolean needsUpload = false;

	/**
	 * True once the client buffers have been stored in the owner's virtualizer; uploadVbo then
	 * retrieves them before uploading again.
	 */
	protected boolean virtualized = false;

	/**
	 * Takes the owner's dynamic, indexed and staticUV flags once; after this the instance keeps
	 * its own copies, which copyFrom can overwrite.
	 */
	CompiledSubobject(Object3D o, int sid, int oid) {
		owner = o;
		subId = sid;
		objectId = oid;
		dynamic = o.dynamic;
		indexed = o.indexed;
		staticUV = o.staticUV;
	}

	void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public int getObjectId() {
		return objectId;
	}

	public int getSubId() {
		return subId;
	}

	public int getStageCount() {
		return stageCount;
	}

	/**
	 * Deletes the VBOs only when the owner does not share with another object, because shared ids
	 * belong to the other object's instances. this.renderer being set marks that GL resources may
	 * exist. The render hook is told about disposal in every case.
	 */
	protected void dispose(GLRenderer renderer) {
		if (vboReady && useVbo) {
			if (owner.shareWith == null && this.renderer != null) {
				renderer.deleteVBO(vboVertexId);
				renderer.deleteVBO(vboNormalId);
				renderer.deleteVBO(vboColorId);
				renderer.deleteVBO(vboIndexId);
				renderer.deleteVBO(vboTangentId);
				for (int i = 0; i < stageCount; i++) {
					renderer.deleteVBO(vboUvIds[i]);
				}
				Logger.log("VBO disposed for object '" + owner.getName() + "'");
			}
		}
		if (owner.renderHook != null) {
			owner.renderHook.onDispose();
		}
	}

	/**
	 * Draws this part with the current camera and lights. The order is: handle sharing, check
	 * compiled state, recover from a context change, build the model view matrix, set culling,
	 * material and lights, bind the data (VBO or client arrays), draw through the hook, and undo
	 * every state change in reverse.
	 */
	synchronized void render2(int openGLContextId, GLRenderer renderer, float[] ambient, float[] material, boolean mirrored, Camera cam,
			float[][] light, boolean vboOff) {
		GL10 gl = renderer.gl;
		GL11 gl11 = renderer.gl11;
		float[] cptDum = lightTmp;

		Object3D oOwner = owner;
		// The shader is set first so that getShader later in this method returns the owner's
		// context.
		renderer.setShader(oOwner.getShaderInternal());

		int numInst = oOwner.compiled.size();
		/**
		 * Handle case when sharing
		 */
		if (oOwner.shareWith != null && !oOwner.sharing) {
			oOwner.sharing = true;
			if (numInst != oOwner.shareWith.compiled.size()) {
				Logger.logMessage("Number of compiled instances don't match...can't share data!", 0);
				return;
			}
			for (int i = 0; i < numInst; i++) {
				CompiledSubobject to = oOwner.compiled.get(i);
				CompiledSubobject from = oOwner.shareWith.compiled.get(i);
				if (Config.lightingEnabled && gl11 != null) {
					if (from.useVbo) {
						// When the source instance was last used in another, already-seen context,
						// clearing vboReady makes uploadVbo generate new buffer names in the
						// current context.
						if (from.glContextId != openGLContextId && from.glContextId != -999999999) {
							if (Logger.getLogLevel() >= 2) {
								Logger.log("OpenGL context has changed(1)...recovering for renderer " + openGLContextId + "/"
										+ glContextId + "!");
							}
							from.vboReady = false;
						}
						from.uploadVbo(gl11, renderer);
						from.glContextId = openGLContextId;
					}
				}
				// Copying after the upload means the copied VBO ids are the ones valid in this
				// context.
				to.copyFrom(from);
				to.compiled = true;
			}
			// For a dynamic sharing instance this delegates to the source instances that still
			// need uploading; otherwise it creates or refreshes this instance's own VBOs.
			uploadVbo(gl11, renderer);
			glContextId = openGLContextId;
			if (Logger.getLogLevel() >= 2) {
				Logger.log("Object '" + oOwner.getName() + "' shares compiled data with object '" + oOwner.shareWith.getName() + "'");
			}
		}

		if (!this.compiled) {
			Logger.logMessage("render() called on an uncompiled object (" + oOwner.getName() + ")!", 0);
			return;
		}

		// An owner that is not in a world is not drawn, and no GL state has been changed at this
		// point.
		World world = oOwner.myWorld;
		if (world == null) {
			return;
		}
		int lightCnt = world.lights.lightCnt;
		// Color or tangent data counts as present if either the client buffer or its VBO id
		// exists, since the client buffers can be dropped after virtualization while the ids stay.
		boolean hasColorBuffer = (colorBuffer != null) || vboColorId != 0;
		boolean useTangent = (tangentBuffer != null) || vboTangentId != 0;

		if (glContextId == -999999999) {
			/**
			 * This is a newly compiled instance. So its context id is still
			 * uninitialized. Initialize it with the given value to avoid
			 * unnecessary recompiling later on.
			 */
			glContextId = openGLContextId;
		} else if (this.glContextId != openGLContextId) {
			/**
			 * The context id of this instance is different from the currently
			 * used one, so the context has changed in between and the VBOs
			 * have to be recreated.
			 */
			if (vboReady) {
				try {
					if (Logger.getLogLevel() >= 2) {
						Logger.log("OpenGL context has changed(2)...recovering for renderer " + openGLContextId + "/" + this.glContextId
								+ "!");
					}
					// With vboReady cleared, uploadVbo generates fresh buffer names, because the
					// old ones are not valid in the new context.
					vboReady = false;
					if (oOwner.shareWith != null) {
						/**
						 * We have to copy the new/recreated references of the
						 * parent object
						 */
						oOwner.sharing = true;
						for (int i = 0; i < numInst; i++) {
							CompiledSubobject to = oOwner.compiled.get(i);
							CompiledSubobject from = oOwner.shareWith.compiled.get(i);
							if (Config.lightingEnabled && gl11 != null) {
								if (from.useVbo && from.glContextId != openGLContextId) {
									Logger.log("Uploading data for parent object " + oOwner.shareWith.getName() + "!");
									from.vboReady = false;
									from.uploadVbo(gl11, renderer);
									from.glContextId = openGLContextId;
								}
							}
							to.copyFrom(from);
						}
					}
					uploadVbo(gl11, renderer);

					/**
					 * Refill the data of dynamic objects after recreating the
					 * VBOs
					 */
					if (dynamic) {
						// compileData sets needsUpload, so the refilled data is uploaded by the
						// uploadVbo call later in this method.
						fill();
					}
				} catch (Exception e) {
					Logger.logMessage("Unable to recover to use VBO...using normal vertex arrays instead!", 1);
					e.printStackTrace();
					// From now on the client-array branch is used for this instance.
					useVbo = false;
				}
			}
			this.glContextId = openGLContextId;
		}

		// dispose and finalize use this reference to tell whether GL resources may have been
		// created.
		this.renderer = renderer;

		int matNum = 0;
		float[] modelViewFloatsCpy = null;
		// With several instances the model view floats are kept per instance and cached per owner;
		// with one instance the static identityFloats array serves as the destination.
		if (numInst > 1) {
			matNum = 1;
		}
		if (modelViewFloats == null) {
			if (matNum == 1) {
				modelViewFloats = new float[16];
			} else {
				modelViewFloats = identityFloats;
			}
		}

		if (matNum == 1) {
			// Reuse the model view matrix cached for this object, if any.
			modelViewFloatsCpy = renderer.colorCache.get(oOwner);
		}

		if (modelViewFloatsCpy == null) {
			/*
			 * Build the model view matrix from the object's translation buffer
			 * and the camera's back matrix converted to OpenGL's coordinate
			 * system.
			 */
			modelViewTmp.setTo(oOwner.transBuffer);
			glMatrixTmp.setTo(cam.getBack());
			glMatrixTmp.transformToGL();
			// The object transform is translated by the negative camera position and then
			// multiplied by the camera rotation, which has been converted to GL's axes, giving
			// object-to-eye space.
			modelViewTmp.translate(-cam.backBx, -cam.backBy, -cam.backBz);
			modelViewTmp.matMul(glMatrixTmp);

			modelViewFloatsCpy = modelViewTmp.fillDump(modelViewFloats);
			if (matNum == 1) {
				// Later instances of the same owner find this entry and skip rebuilding the
				// matrix.
				renderer.colorCache.put(oOwner, modelViewFloatsCpy);
			}
		}

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		// Pushed here and popped near the end, so the caller's model view matrix is left
		// unchanged.
		gl.glPushMatrix();
		gl.glLoadIdentity();

		boolean cullBack = false;
		// Reverse culling culls front faces instead of back faces; both this and a disabled cull
		// face are undone at the end of the method.
		if (oOwner.doCulling) {
			if (oOwner.reverseCulling) {
				cullBack = true;
				gl.glCullFace(GL10.GL_FRONT);
			}
		} else {
			gl.glDisable(GL10.GL_CULL_FACE);
		}

		// When vboOff is true the whole material and light setup is skipped and GL lighting is
		// switched off for this draw, then switched back on at the end.
		if (!vboOff) {
			if (hasColorBuffer) {
				// Per-vertex alpha comes from the color array, so the material alpha is forced to
				// opaque. This writes into the caller's material array.
				material[3] = ONE_F;
			}
			gl.glLightModelfv(GL10.GL_LIGHT_MODEL_AMBIENT, ambient, 0);
			gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_EMISSION, material, 0);
			// Carries the material alpha into the diffuse and specular material set below.
			defaultSpecular[3] = material[3];

			// Weighted sum over active lights, used only to tell whether the light setup changed.
			// Example: a single light with attenuation 10, position (1,2,3) and color
			// (0.5,0.5,0.5) gives 7.181+1.1+4.48+10.701+9.7272*3.48, which is about 57.31. With
			// one instance it stays 0, so only a change of owner triggers a re-send.
			float diff = 0.0f;
			if (numInst > 1) {
				for (int i = 0; i < lightCnt && i < 8; i++) {
					float index = i;
					float[] pLight = light[i];
					// -9999 in slot 0 marks a light entry that is switched off.
					if (pLight[0] != -9999f) {
						diff += (index + 0.7181f) * pLight[0];
						diff += (index + 1.1f) * pLight[1];
						diff += (index + 2.24f) * pLight[2];
						diff += (index + 3.567f) * pLight[3];
						diff += (index + 9.7272f) * (pLight[4] + pLight[5] * 1.4f + pLight[6] * 4.56f);
					}
				}
			}

			if (hasColorBuffer) {
				// With GL_COLOR_MATERIAL enabled, the vertex colors take the place of the material
				// colors for the duration of this draw.
				gl.glEnable(GL10.GL_COLOR_MATERIAL);
			}

			if (lastLightSum != diff || lastLightOwner != oOwner) {
				if (!renderer.isShaderMode) {
					gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, lightOffDiffuse, 0);
					gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, defaultSpecular, 0);
					gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_SPECULAR, defaultSpecular, 0);
				}

				// Fewer lights than last time: every light enabled last time is switched off, and
				// the loop below re-enables only the current ones.
				if (lightCnt < lightCount) {
					// Disable lights that are not in use
					for (int i = 0; i < lightCount; i++) {
						gl.glDisable(lightEnums[i]);
					}
				}
				lightCount = 0;

				for (int i = 0; i < lightCnt && i < 8; i++) {
					float[] pLight = light[i];
					int lightNum = lightEnums[i];
					if (pLight[0] == -9999f) {
						gl.glDisable(lightNum);
					} else {
						lightCount++;
						boolean newLight = lastLightSum != diff || lastLightOwner != oOwner;
						if (newLight) {
							gl.glEnable(lightNum);
							cptDum[0] = pLight[1];
							cptDum[1] = pLight[2];
							cptDum[2] = pLight[3];
							// w = 1 makes GL treat this as a positional light rather than a
							// directional one.
							cptDum[3] = ONE_F;
							gl.glLightfv(lightNum, GL10.GL_POSITION, cptDum, 0);
							cptDum[0] = pLight[4];
							cptDum[1] = pLight[5];
							cptDum[2] = pLight[6];
							cptDum[3] = 0;
							gl.glLightfv(lightNum, GL10.GL_DIFFUSE, cptDum, 0);
							gl.glLightfv(lightNum, GL10.GL_AMBIENT, zeroColor, 0);

							// Linear attenuation is 4 divided by slot 0, and 0 is raised to 0.001
							// to avoid division by zero. Example: 10 gives 0.4, 0 gives 4000, and
							// a negative value disables attenuation.
							if (pLight[0] >= 0) {
								float atten = pLight[0];
								if (atten == 0) {
									atten = 0.001f;
								}
								gl.glLightf(lightNum, GL10.GL_LINEAR_ATTENUATION, (4f / atten));
							} else {
								gl.glLightf(lightNum, GL10.GL_LINEAR_ATTENUATION, 0f);
							}
						}
						if (!oOwner.doSpecularLighting) {
							gl.glLightfv(lightNum, GL10.GL_SPECULAR, zeroColor, 0);
						} else {
							// Shininess comes from Config.shadowRange; for example, a value of 10
							// gives an exponent of 5.
							gl.glMaterialf(GL10.GL_FRONT_AND_BACK, GL10.GL_SHININESS, Config.shadowRange / 2.0f);
							if (!newLight) {
								cptDum[0] = pLight[4];
								cptDum[1] = pLight[5];
								cptDum[2] = pLight[6];
								cptDum[3] = 0;
							}
							gl.glLightfv(lightNum, GL10.GL_SPECULAR, cptDum, 0);
						}
					}
				}

				lastLightOwner = oOwner;
				lastLightSum = diff;
			}

			if (oOwner.isFlatShaded) {
				gl.glShadeModel(GL10.GL_FLAT);
			}
		} else {
			gl.glDisable(GL10.GL_LIGHTING);
		}

		// The lights were specified while the identity matrix was loaded, so their positions are
		// taken as eye-space; only now is the object's matrix loaded for the geometry.
		gl.glLoadMatrixf(modelViewFloatsCpy, 0);

		RenderHook hook = oOwner.renderHook;

		// The hook sees the current transparency (opaque when there is no material array), the
		// owner and the part number before drawing.
		if (hook != null) {
			if (material != null) {
				hook.setTransparency(material[3]);
			} else {
				hook.setTransparency(ONE_F);
			}
			hook.setCurrentObject3D(oOwner);
			hook.beforeRendering(subId);
		}

		RenderContext ctx = renderer.getShader();
		// The context is marked in use for the duration of the draw and cleared after it.
		if (ctx != null) {
			ctx.inUse = true;
		}
		if (hook != null) {
			hook.setCurrentContext(ctx);
		}

		// The VBO path needs a GL11 interface, the global Config.lightingEnabled switch (which
		// disableVbo turns off) and this instance's useVbo.
		if (Config.lightingEnabled && gl11 != null && useVbo) {
			// Uploads only when needed: a static instance with ready VBOs returns at once, and a
			// dynamic one uploads only after a fill.
			uploadVbo(gl11, renderer);
			// Consecutive draws of the same vertex buffer (for example sharing objects) keep the
			// pointers already set and skip rebinding.
			if (lastBoundBuffer != vertexBuffer) {
				int iVal = 0;
				lastBoundBuffer = vertexBuffer;

				// Normal Buffer
				gl11.glEnableClientState(GL10.GL_NORMAL_ARRAY);
				// uploadVbo puts the normal data into vboVertexId, so that id is the one bound for
				// the normal pointer; vboNormalId likewise holds the positions.
				gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vboVertexId);
				gl11.glNormalPointer(GL10.GL_FIXED, 12, iVal);

				// Vertex Buffer
				gl11.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vboNormalId);
				gl11.glVertexPointer(3, GL10.GL_FIXED, 12, iVal);

				// Color Buffer
				if (!hasColorBuffer) {
					gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
				} else {
					gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vboColorId);
					gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
					// Strides are in bytes: 12 for three fixed-point ints, 16 for four color ints,
					// and 8 for the two uv ints below.
					gl11.glColorPointer(4, GL10.GL_FIXED, 16, iVal);
				}

				// Tangent array...
				if (!useTangent) {
					renderer.syncShaderState();
				} else {
					renderer.setShaderAttribute(vboTangentId);
				}

				renderer.resetActiveTexture();
				// Texture Buffer
				for (int i = 0; i < stageCount; i++) {
					gl.glClientActiveTexture(texUnitIds[i]);
					gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vboUvIds[i]);
					gl11.glTexCoordPointer(2, GL10.GL_FIXED, 8, iVal);
				}
				// With the array buffer unbound, later pointer calls elsewhere refer to client
				// memory again.
				gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
			} else {
				// Color Buffer
				if (!hasColorBuffer) {
					gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
				} else {
					gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vboColorId);
					gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
					gl11.glColorPointer(4, GL10.GL_FIXED, 16, 0);
					gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
				}

				// Tangent array
				if (!useTangent) {
					renderer.syncShaderState();
				} else {
					renderer.setShaderAttribute(vboTangentId);
				}
			}

			// With Config.logEnabled the environment map uses stage 1 and needs a second stage;
			// otherwise it uses stage 0. The same condition guards the matching pop at the end of
			// the method.
			if (!vboOff && (oOwner.isEnvmapped) && ((!Config.logEnabled) || (stageCount > 1))) {
				TextureManager tm = TextureManager.getInstanceInternal();
				if (envmapGlId == -1) {
					// In the VBO path the environment texture ids are looked up once and kept,
					// even if the owner's texture changes later.
					envmapGlId = tm.getTextureInternal(oOwner.texture[subId]).getOpenGLID(openGLContextId);
				}
				if (Config.logEnabled && envmapMultiGlId == -1 && stageCount > 1) {
					envmapMultiGlId = tm.getTextureInternal(oOwner.multiTex[0][subId]).getOpenGLID(openGLContextId);
				}
				// Enable texturing...
				renderer.bindTexture(Config.logEnabled ? 1 : 0, Config.logEnabled ? envmapMultiGlId : envmapGlId);

				// The texture matrix maps eye-space coordinates from -1..1 to 0..1: for example,
				// -1 scaled by 0.5 gives -0.5, and translating by 0.5 gives 0.
				gl.glMatrixMode(GL10.GL_TEXTURE);
				gl.glPushMatrix();
				gl.glLoadIdentity();
				gl.glTranslatef(0.5f, 0.5f, 0.5f);
				gl.glScalef(0.5f, 0.5f, 0.5f);
				gl.glMultMatrixf(modelViewFloatsCpy, 0);
				gl.glMatrixMode(GL10.GL_MODELVIEW);
			}

			// Draws at least once and repeats for as long as the hook asks; indices are read from
			// the bound element buffer as unsigned shorts.
			do {
				if (indexed) {
					gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, vboIndexId);
					gl11.glDrawElements(glPrimitive, indexCount, GL10.GL_UNSIGNED_SHORT, 0);
					gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);
				} else {
					gl.glDrawArrays(glPrimitive, 0, cnt);
				}
			} while (hook != null && hook.repeatRendering());

			if (useTangent) {
				renderer.unbindShaderUniform(vboTangentId);
			}
			if (hook != null) {
				hook.afterRendering(subId);
			}
		} else {
			// Client-array path: the pointers refer directly to the direct buffers, which
			// therefore must still exist and be rewound.
			if (lastBoundBuffer != vertexBuffer) {
				lastBoundBuffer = vertexBuffer;

				// Normals
				gl.glNormalPointer(GL10.GL_FIXED, 12, normalBuffer);

				// Vertices
				gl.glVertexPointer(3, GL10.GL_FIXED, 12, vertexBuffer);

				gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
				gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

				// Colors
				if (!hasColorBuffer) {
					gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
				} else {
					gl.glColorPointer(4, GL10.GL_FIXED, 16, colorBuffer);
					gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
				}

				// Tangent array...
				if (!useTangent) {
					renderer.syncShaderState();
				} else {
					renderer.setShaderBuffer(tangentBuffer);
				}

				renderer.resetActiveTexture();

				// Uvs
				for (int i = 0; i < stageCount; i++) {
					gl.glClientActiveTexture(texUnitIds[i]);
					gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					gl.glTexCoordPointer(2, GL10.GL_FIXED, 8, uvBuffers[i]);
				}
			} else {
				// Colors
				if (!hasColorBuffer) {
					gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
				} else {
					gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
				}

				// Tangent array...
				if (!useTangent) {
					renderer.syncShaderState();
				} else {
					renderer.setShaderBuffer(tangentBuffer);
				}
			}

			if (!vboOff && (oOwner.isEnvmapped) && ((!Config.logEnabled) || (stageCount > 1))) {
				TextureManager tm = TextureManager.getInstanceInternal();
				// Unlike the VBO path, this path re-fetches the GL id whenever the owner's texture
				// number for this part changes.
				if (envmapGlId == -1 || oOwner.texture[subId] != lastEnvTexture) {
					lastEnvTexture = oOwner.texture[subId];
					envmapGlId = tm.getTextureInternal(lastEnvTexture).getOpenGLID(openGLContextId);
				}
				if (Config.logEnabled && (envmapMultiGlId == -1 || oOwner.multiTex[0][subId] != lastEnvMulti) && stageCount > 1) {
					lastEnvMulti = oOwner.multiTex[0][subId];
					envmapMultiGlId = tm.getTextureInternal(lastEnvMulti).getOpenGLID(openGLContextId);
				}

				int idInUse = Config.logEnabled ? envmapMultiGlId : envmapGlId;

				// Binds only when the renderer's record shows that a different texture is on that
				// unit.
				if (renderer.boundTextures[Config.logEnabled ? 1 : 0] != idInUse) {
					renderer.bindTexture(Config.logEnabled ? 1 : 0, idInUse);
				}

				gl.glMatrixMode(GL10.GL_TEXTURE);
				gl.glPushMatrix();
				gl.glLoadIdentity();
				gl.glTranslatef(0.5f, 0.5f, 0.5f);
				gl.glScalef(0.5f, 0.5f, 0.5f);
				gl.glMultMatrixf(modelViewFloatsCpy, 0);
				gl.glMatrixMode(GL10.GL_MODELVIEW);
			}

			do {
				if (indexed) {
					// indexCount shorts are read from the client index buffer starting at its
					// position, which compileData leaves at 0.
					gl.glDrawElements(glPrimitive, indexCount, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				} else {
					gl.glDrawArrays(glPrimitive, 0, cnt);
				}
			} while (hook != null && hook.repeatRendering());

			if (useTangent) {
				renderer.syncShaderState();
			}
			if (hook != null) {
				hook.afterRendering(subId);
			}
		}

		if (ctx != null) {
			ctx.inUse = false;
		}

		// Must match the push condition above exactly, or the texture matrix stack would be left
		// unbalanced.
		if (!vboOff && (oOwner.isEnvmapped) && ((!Config.logEnabled) || (stageCount > 1))) {
			gl.glMatrixMode(GL10.GL_TEXTURE);
			gl.glPopMatrix();
		}

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glPopMatrix();

		// The steps below undo, in turn, each GL state change made above, so the next object
		// starts from the default state.
		if (hasColorBuffer) {
			gl.glDisable(GL10.GL_COLOR_MATERIAL);
		}

		if (cullBack) {
			gl.glCullFace(GL10.GL_BACK);
		}

		if (oOwner.isFlatShaded) {
			gl.glShadeModel(GL10.GL_SMOOTH);
		}

		if (vboOff) {
			gl.glEnable(GL10.GL_LIGHTING);
		}

		if (!oOwner.doCulling) {
			gl.glEnable(GL10.GL_CULL_FACE);
		}

		renderer.flushShader();
	}

	/**
	 * Takes over the buffers, keys, counts and VBO ids of another instance by reference, so both
	 * draw from the same GL buffers. Only the uv id array is copied element by element into a new
	 * array. It is used only for owners whose shareWith is set, which the log line relies on.
	 */
	void copyFrom(CompiledSubobject from) {
		colorBuffer = from.colorBuffer;
		vertexIndices = from.vertexIndices;
		normalBuffer = from.normalBuffer;
		tangentBuffer = from.tangentBuffer;
		indexBuffer = from.indexBuffer;
		vertexBuffer = from.vertexBuffer;
		uvBuffers = from.uvBuffers;
		vertexKeyMap = from.vertexKeyMap;
		subId = from.subId;
		stageCount = from.stageCount;
		dynamic = from.dynamic;
		cnt = from.cnt;
		indexed = from.indexed;
		staticUV = from.staticUV;
		objectId = from.objectId;
		key = from.key;
		indexCount = from.indexCount;
		glPrimitive = from.glPrimitive;
		remapped = from.remapped;
		remapIndices = from.remapIndices;
		cacheVerts = from.cacheVerts;
		cacheNormals = from.cacheNormals;
		vboReady = from.vboReady;
		vboNormalId = from.vboNormalId;
		vboVertexId = from.vboVertexId;
		vboIndexId = from.vboIndexId;
		vboTangentId = from.vboTangentId;
		vboColorId = from.vboColorId;
		useVbo = from.useVbo;
		if (from.vboUvIds != null) {
			vboUvIds = new int[from.vboUvIds.length];
			int p = 0;
			for (int i : from.vboUvIds) {
				vboUvIds[p] = i;
				p++;
			}
		}
		if (vboReady) {
			if (Logger.getLogLevel() >= 2) {
				Logger.log("Object '" + owner.getName() + "' shares VBOs (" + vboNormalId + "/" + vboVertexId + ") with object '"
						+ owner.shareWith.getName() + "'");
			}
		}
	}

	/**
	 * Appends a polygon number to the list that compileData reads; the order added is the drawing
	 * order.
	 */
	void addVertexIndex(int i) {
		vertexIndices.add(i);
	}

	public void onCompileError(Exception e) {
		Logger.logMessage("Error while compiling instance!", 0);
		e.printStackTrace();
	}

	/**
	 * Locks this instance and also the static uvScratchPos array, which serializes compiles across
	 * all instances because the scratch arrays are static. On an index overflow the scratch
	 * positions are logged and the exception is rethrown unchanged.
	 */
	public synchronized void fill() {
		synchronized (uvScratchPos) {
			try {
				compileData();
			} catch (ArrayIndexOutOfBoundsException e) {
				/**
				 * Log the state of the scratch buffers before rethrowing.
				 */
				Logger.logMessage("State: " + uvScratchPos[0] + "/" + uvScratchPos[1] + "/" + uvScratchPos[2] + "/" + uvScratchPos[3] + "/"
						+ vertexScratchPos + "/" + normalScratchPos + "/" + tangentScratchPos, 1);
				throw e;
			}
		}
	}

	/**
	 * Builds or refreshes the buffers from the owner's mesh. The first run (normalBuffer still
	 * null) allocates the buffers and writes every attribute. Later runs rebuild positions and
	 * normals, rewrite uvs only when staticUV is false, or take the faster remap path. It returns
	 * without marking the instance compiled if the owner shares data or the mesh has no normals.
	 */
	public void compileData() {
		vertexScratchPos = 0;
		normalScratchPos = 0;
		tangentScratchPos = 0;

		// Data of a sharing object comes from copyFrom in render2, so nothing is built here.
		if (owner.shareWith != null) {
			// Nothing to do here...
			return;
		}

		// Only instances created while Config.useDithering was set start in mode 0 and are checked
		// once.
		if (stripMode == 0) {
			checkTriangleStrip();
		}

		long start = 0;
		if (Logger.isDebugEnabled()) {
			start = System.currentTimeMillis();
		}

		needsUpload = true;

		if (vertexIndices != null) {
			boolean firstRun = false;
			long t = -1;
			if (normalBuffer == null) {
				firstRun = true;
				// Three corners per polygon; for example, 100 polygons give ix = 300 vertex slots
				// at most, and the vertex buffer then holds 900 ints (3600 bytes).
				int ix = vertexIndices.size() * 3;
				t = System.currentTimeMillis();
				vertexBuffer = ByteBuffer.allocateDirect(ix * 3 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
				normalBuffer = ByteBuffer.allocateDirect(ix * 3 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();

				if (owner.hasVertexAlpha()) {
					colorBuffer = ByteBuffer.allocateDirect(ix * 4 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
				}

				if (owner.objMesh.tangentVectors != null) {
					// Tangents have four components, so four ints per vertex.
					tangentBuffer = ByteBuffer.allocateDirect(ix * 4 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
				}

				if (indexed) {
					// ix*4 bytes seen as shorts gives 2*ix index slots, more than the ix corners
					// that can be written.
					indexBuffer = ByteBuffer.allocateDirect(ix * 4).order(ByteOrder.nativeOrder()).asShortBuffer();
					vertexKeyMap = new HashMap<VertexKey, Integer>();
				}

				// One base stage plus one stage per leading multiTex layer whose id for this part
				// is not -1. For example, layer ids 7, -1 for this part give stageCount 2, and
				// counting stops at the first -1.
				stageCount = 1;
				if (owner.multiTex != null) {
					for (int i = 0; i < owner.multiTex.length; i++) {
						if (owner.multiTex[i][subId] != -1) {
							stageCount++;
						} else {
							break;
						}
					}
				}

				// The stage count is capped by Config.swapInterval.
				if (stageCount > Config.swapInterval) {
					stageCount = Config.swapInterval;
				}
				uvBuffers = new IntBuffer[stageCount];
				for (int stage = 0; stage < stageCount; stage++) {
					uvBuffers[stage] = ByteBuffer.allocateDirect(ix * 2 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
				}
			}

			Mesh objMesh = owner.objMesh;
			float[] x = objMesh.xOrg;
			float[] y = objMesh.yOrg;
			float[] z = objMesh.zOrg;
			float[] nx = objMesh.nxOrg;
			float[] ny = objMesh.nyOrg;
			float[] nz = objMesh.nzOrg;

			if (nx == null) {
				Logger.logMessage("Can't compile a mesh that has already been stripped!", 0);
				return;
			}

			cnt = 0;
			// Clearing the map makes indices restart at 0, matching the vertex buffer being
			// refilled from its start.
			if (vertexKeyMap != null) {
				vertexKeyMap.clear();
			}
			int size = vertexIndices.size();
			IntList remap = null;
			// A remap is recorded only on the first compile of a dynamic instance without
			// per-vertex alpha, and only once.
			if (dynamic && firstRun && colorBuffer == null && remapIndices == null) {
				remap = new IntList();
			}
			int[] tmpR = remapIndices;

			// The full rebuild runs on the first compile, when there is no remap, or when uvs can
			// change; otherwise the remap branch below only refreshes positions and normals.
			if (tmpR == null || !staticUV) {
				Vectors objVectors = owner.objVectors;
				float[] u = objVectors.nuOrg;
				float[] v = objVectors.nvOrg;
				int[][] points = objMesh.points;
				for (int i = 0; i < 4; i++) {
					uvScratchPos[i] = 0;
				}
				float[][] tv = owner.objMesh.tangentVectors;

				for (int line = 0; line < size; line++) {
					int index = vertexIndices.get(line);
					// In strip mode every polygon after the first contributes only its third
					// corner, since the first two repeat the previous triangle.
					int sp = (line > 0 && stripMode == 1) ? 2 : 0;
					VertexKey key = null;

					for (int ptMapIndex = sp; ptMapIndex < 3; ptMapIndex++) {
						// m is the corner index, used for uvs and alpha; n is the shared
						// coordinate index, used for position, normal and tangent.
						int m = points[index][ptMapIndex];
						int n = objMesh.coords[m];

						if (indexed) {
							// The key object is reused after a lookup hit and replaced after a
							// miss, because the map then holds the old one.
							if (key == null) {
								key = new VertexKey(11);
							} else {
								key.clear();
							}
							key.add(x[n]);
							key.add(y[n]);
							key.add(z[n]);
							key.add(nx[n]);
							key.add(ny[n]);
							key.add(nz[n]);
							for (int j = 0; j < stageCount; j++) {
								if (j == 0) {
									float[] uOrg = objVectors.nuOrg;
									float[] vOrg = objVectors.nvOrg;
									key.add(uOrg[m]);
									key.add(vOrg[m]);
								} else if (owner.maxStagesUsed > 1) {
									float[] uMul = objVectors.uMul[j - 1];
									float[] vMul = objVectors.vMul[j - 1];
									key.add(uMul[m]);
									key.add(vMul[m]);
								}
							}

							if (colorBuffer != null) {
								key.add(objVectors.alpha[m]);
							}

							// The final corner of the compile; every scratch array must be flushed
							// there so that no data stays behind.
							boolean last = (line == size - 1 && ptMapIndex == 2);

							Integer idx = vertexKeyMap.get(key);
							if (idx == null) {
								/**
								 * Vertices
								 */
								vertexScratch[vertexScratchPos++] = (int) (x[n] * 65536f);
								vertexScratch[vertexScratchPos++] = (int) (y[n] * 65536f);
								vertexScratch[vertexScratchPos++] = (int) (z[n] * 65536f);
								// A flush happens when the scratch array is full or at the last
								// corner, and resets the write position.
								if (vertexScratchPos == BUFFER_SIZE || last) {
									vertexBuffer.put(vertexScratch, 0, vertexScratchPos);
									vertexScratchPos = 0;
								}

								/**
								 * Normals
								 */
								int rc = 0;
								normalScratch[normalScratchPos++] = (int) (nx[n] * 65536f);
								normalScratch[normalScratchPos++] = (int) (ny[n] * 65536f);
								normalScratch[normalScratchPos++] = (int) (nz[n] * 65536f);
								if (normalScratchPos == BUFFER_SIZE || last) {
									normalBuffer.put(normalScratch, 0, normalScratchPos);
									normalScratchPos = 0;
								}

								if (dynamic && firstRun) {
									// Records which source coordinate fed this output vertex, in
									// output order.
									if (remap != null) {
										remap.add(n);
									}
								}

								/**
								 * Alternate colors
								 */
								if (colorBuffer != null) {
									colorScratch[rc++] = 65536;
									colorScratch[rc++] = 65536;
									colorScratch[rc++] = 65536;
									colorScratch[rc++] = (int) (objVectors.alpha[m] * 65536f);
									colorBuffer.put(colorScratch);
								}

								/**
								 * Tangents
								 */
								if (firstRun && tangentBuffer != null) {
									float[] tavalues = tv[n];
									tangentScratch[tangentScratchPos++] = (int) (tavalues[0] * 65536f);
									tangentScratch[tangentScratchPos++] = (int) (tavalues[1] * 65536f);
									tangentScratch[tangentScratchPos++] = (int) (tavalues[2] * 65536f);
									tangentScratch[tangentScratchPos++] = (int) (tavalues[3] * 65536f);
									if (tangentScratchPos == BUFFER_SIZE || last) {
										tangentBuffer.put(tangentScratch, 0, tangentScratchPos);
										tangentScratchPos = 0;
									}
								}

								/**
								 * Texels
								 */
								if (firstRun || !staticUV) {
									for (int j = 0; j < stageCount; j++) {
										if (j == 0) {
											float[] uOrg = objVectors.nuOrg;
											float[] vOrg = objVectors.nvOrg;
											uvScratch[0][uvScratchPos[0]++] = (int) (uOrg[m] * 65536f);
											uvScratch[0][uvScratchPos[0]++] = (int) (vOrg[m] * 65536f);
											if (uvScratchPos[0] == BUFFER_SIZE || last) {
												uvBuffers[0].put(uvScratch[0], 0, uvScratchPos[0]);
												uvScratchPos[0] = 0;
											}
										} else if (owner.maxStagesUsed > 1) {
											float[] uOrg = objVectors.uMul[j - 1];
											float[] vOrg = objVectors.vMul[j - 1];
											uvScratch[j][uvScratchPos[j]++] = (int) (uOrg[m] * 65536f);
											uvScratch[j][uvScratchPos[j]++] = (int) (vOrg[m] * 65536f);
											if (uvScratchPos[j] == BUFFER_SIZE || last) {
												uvBuffers[j].put(uvScratch[j], 0, uvScratchPos[j]);
												uvScratchPos[j] = 0;
											}
										}
									}
								}

								// The slot of the vertex just added counts both flushed and
								// pending ints. For example, 30 ints already in the buffer plus 6
								// in scratch gives (30+6-3)/3 = 11.
								int bIndex = (vertexBuffer.position() + vertexScratchPos - 3) / 3;
								vertexKeyMap.put(key, IntegerCache.valueOf(bIndex));
								// The index is stored as a 16-bit value, which GL reads as
								// unsigned short.
								indexBuffer.put((short) bIndex);

								key = null;
							} else {
								indexBuffer.put((short) idx.intValue());
								// When the last corner reuses an existing vertex, the flushes in
								// the new-vertex branch did not run, so every pending scratch
								// array is flushed here.
								if (last) {
									if (vertexScratchPos != 0) {
										vertexBuffer.put(vertexScratch, 0, vertexScratchPos);
										vertexScratchPos = 0;
									}
									if (normalScratchPos != 0) {
										normalBuffer.put(normalScratch, 0, normalScratchPos);
										normalScratchPos = 0;
									}
									if (tangentScratchPos != 0) {
										tangentBuffer.put(tangentScratch, 0, tangentScratchPos);
										tangentScratchPos = 0;
									}
									for (int i = 0; i < 4; i++) {
										if (uvScratchPos[i] != 0) {
											uvBuffers[i].put(uvScratch[i], 0, uvScratchPos[i]);
											uvScratchPos[i] = 0;
										}
									}
								}
							}
						} else {
							// Non-indexed compile: each corner is written as a new vertex, with no
							// reuse.
							vertexScratch[vertexScratchPos++] = (int) (x[n] * 65536f);
							vertexScratch[vertexScratchPos++] = (int) (y[n] * 65536f);
							vertexScratch[vertexScratchPos++] = (int) (z[n] * 65536f);

							boolean last = (line == size - 1 && ptMapIndex == 2);
							if (vertexScratchPos == BUFFER_SIZE || last) {
								vertexBuffer.put(vertexScratch, 0, vertexScratchPos);
								vertexScratchPos = 0;
							}

							normalScratch[normalScratchPos++] = (int) (nx[n] * 65536f);
							normalScratch[normalScratchPos++] = (int) (ny[n] * 65536f);
							normalScratch[normalScratchPos++] = (int) (nz[n] * 65536f);

							if (normalScratchPos == BUFFER_SIZE || last) {
								normalBuffer.put(normalScratch, 0, normalScratchPos);
								normalScratchPos = 0;
							}

							if (dynamic && firstRun) {
								if (remap != null) {
									remap.add(n);
								}
							}

							int rc = 0;
							if (colorBuffer != null) {
								colorScratch[rc++] = 65536;
								colorScratch[rc++] = 65536;
								colorScratch[rc++] = 65536;
								colorScratch[rc++] = (int) (objVectors.alpha[m] * 65536f);
								colorBuffer.put(colorScratch);
							}

							if (firstRun && tangentBuffer != null) {
								float[] tavalues = tv[n];
								tangentScratch[tangentScratchPos++] = (int) (tavalues[0] * 65536f);
								tangentScratch[tangentScratchPos++] = (int) (tavalues[1] * 65536f);
								tangentScratch[tangentScratchPos++] = (int) (tavalues[2] * 65536f);
								tangentScratch[tangentScratchPos++] = (int) (tavalues[3] * 65536f);
								if (tangentScratchPos == BUFFER_SIZE || last) {
									tangentBuffer.put(tangentScratch, 0, tangentScratchPos);
									tangentScratchPos = 0;
								}
							}

							if (firstRun || !staticUV) {
								for (int j = 0; j < stageCount; j++) {
									if (j == 0) {
										float[] uOrg = objVectors.nuOrg;
										float[] vOrg = objVectors.nvOrg;
										uvScratch[0][uvScratchPos[0]++] = (int) (uOrg[m] * 65536f);
										uvScratch[0][uvScratchPos[0]++] = (int) (vOrg[m] * 65536f);
										if (uvScratchPos[0] == BUFFER_SIZE || last) {
											uvBuffers[0].put(uvScratch[0], 0, uvScratchPos[0]);
											uvScratchPos[0] = 0;
										}
									} else if (owner.maxStagesUsed > 1) {
										float[] uOrg = objVectors.uMul[j - 1];
										float[] vOrg = objVectors.vMul[j - 1];
										uvScratch[j][uvScratchPos[j]++] = (int) (uOrg[m] * 65536f);
										uvScratch[j][uvScratchPos[j]++] = (int) (vOrg[m] * 65536f);
										if (uvScratchPos[j] == BUFFER_SIZE || last) {
											uvBuffers[j].put(uvScratch[j], 0, uvScratchPos[j]);
											uvScratchPos[j] = 0;
										}
									}
								}
							}
						}
					}

					// In strip mode the first polygon adds 3 vertices and each later one adds 1.
					// For example, 4 strip polygons give 3+1+1+1 = 6 vertices, while 4 separate
					// triangles give 12.
					if (line != 0 && stripMode != 2) {
						// Process one additional vertex
						cnt += 1;
					} else {
						// Process the first three vertices
						cnt += 3;
					}
				}

				if (indexBuffer != null) {
					indexCount = indexBuffer.position();
					// Flipping sets the limit to the written count, so the upload's remaining()
					// after rewind covers only real indices.
					if (indexCount != indexBuffer.limit()) {
						indexBuffer.flip();
					}
				}

				// Handle optimizations that are possible in dynamic mode
				if (dynamic && remap != null) {
					int rlen = remap.size();
					if (Logger.getLogLevel() >= 2) {
						Logger.log("Remapping " + rlen + " vertex indices!");
					}

					remapIndices = new int[rlen];

					// The position and normal caches are made unless the owner's animation exists
					// and has cacheIndices off. The logged size is rlen*24 bytes: two arrays of
					// three 4-byte ints per vertex.
					if (owner.anim == null || owner.anim.cacheIndices) {
						if (Logger.getLogLevel() >= 2) {
							Logger.log("Creating vertex cache (" + (rlen * 24) + " bytes)!");
						}
						cacheVerts = new int[rlen * 3];
						cacheNormals = new int[rlen * 3];
					}

					remapped = false;
					int[] mapRef = remapIndices;
					rlen = remap.size();
					int cnt = 0;
					for (int i = 0; i < rlen; i++) {
						mapRef[cnt] = remap.get(i);
						// A single entry that differs from its own position switches to mapped
						// access. For example, the map 0,1,2 stays direct, while 0,2,1 is mapped.
						if (mapRef[cnt] != cnt) {
							remapped = true;
						}
						cnt++;
					}
					if (Logger.getLogLevel() >= 2) {
						if (remapped) {
							Logger.log("Vertex indices will be mapped!");
						} else {
							Logger.log("Vertex indices will be accessed directly!");
						}
					}
				}
			} else {
				// Remap enabled...just refill/fix the data
				int len = tmpR.length;
				int pos = 0;

				// Without caches, each remapped vertex is written straight into the direct
				// buffers. This relies on the rewind at the end of the previous compile, which
				// left the buffers at position 0.
				if (cacheVerts == null) {
					for (int i = 0; i < len; i++) {
						pos = remapIndices[i];
						vertexBuffer.put((int) (x[pos] * 65536f));
						vertexBuffer.put((int) (y[pos] * 65536f));
						vertexBuffer.put((int) (z[pos] * 65536f));
						normalBuffer.put((int) (nx[pos] * 65536f));
						normalBuffer.put((int) (ny[pos] * 65536f));
						normalBuffer.put((int) (nz[pos] * 65536f));
					}
					cnt = len;
				} else {
					int[] tv = cacheVerts;
					int[] tn = cacheNormals;
					if (remapped) {
						int offset = 0;
						for (int i = 0; i < len; i++) {
							pos = tmpR[i];
							tv[offset] = (int) (x[pos] * 65536f);
							tn[offset] = (int) (nx[pos] * 65536f);
							offset++;
							tv[offset] = (int) (y[pos] * 65536f);
							tn[offset] = (int) (ny[pos] * 65536f);
							offset++;
							tv[offset] = (int) (z[pos] * 65536f);
							tn[offset] = (int) (nz[pos] * 65536f);
							offset++;
						}
						cnt = len;
					} else {
						int offset = 0;
						for (int i = 0; i < len; i++) {
							// An identity remap lets vertex i be read from source index i without
							// the lookup.
							tv[offset] = (int) (x[i] * 65536f);
							tn[offset] = (int) (nx[i] * 65536f);
							offset++;
							tv[offset] = (int) (y[i] * 65536f);
							tn[offset] = (int) (ny[i] * 65536f);
							offset++;
							tv[offset] = (int) (z[i] * 65536f);
							tn[offset] = (int) (nz[i] * 65536f);
							offset++;
						}
						cnt = len;
					}
					// A single bulk put of each cache replaces thousands of single-int puts.
					vertexBuffer.put(tv);
					normalBuffer.put(tn);
				}
			}

			/**
			 * Store the buffers' current position for a later check.
			 */
			int vbPos = vertexBuffer.position();
			// The number of uv ints written for stage 0. For example, 120 unique vertices give
			// 240, and every stage is compacted to this length.
			int nbPos = uvBuffers[0].position();
			int cbPos = 0;
			int trPos = 0;

			if (colorBuffer != null) {
				cbPos = colorBuffer.position();
				colorBuffer.rewind();
			}

			if (tangentBuffer != null) {
				trPos = tangentBuffer.position();
				tangentBuffer.rewind();
			}

			// Every buffer is rewound so that both the client-array draw and the VBO upload start
			// at the first element, and the next fill writes from the start.
			vertexBuffer.rewind();
			normalBuffer.rewind();
			for (int i = 0; i < stageCount; i++) {
				uvBuffers[i].rewind();
			}

			if (indexBuffer != null) {
				indexBuffer.rewind();
			}

			if (firstRun) {
				// After its first compile a static instance drops its polygon list and key map,
				// and an indexed one shrinks its buffers to the used length. For example, 300
				// slots (900 ints) with 120 unique vertices become a 360-int vertex buffer.
				if (!dynamic) {
					vertexIndices = null;
					vertexKeyMap = null;

					if (indexed) {
						normalBuffer = (IntBuffer) copyBuffer(normalBuffer, vbPos);
						vertexBuffer = (IntBuffer) copyBuffer(vertexBuffer, vbPos);

						if (colorBuffer != null) {
							colorBuffer = (IntBuffer) copyBuffer(colorBuffer, cbPos);
						}

						if (tangentBuffer != null) {
							tangentBuffer = (IntBuffer) copyBuffer(tangentBuffer, trPos);
						}

						for (int i = 0; i < stageCount; i++) {
							uvBuffers[i] = (IntBuffer) copyBuffer(uvBuffers[i], (int) (nbPos));
						}
					}
				}
				if (Logger.getLogLevel() >= 2) {
					Logger.log("Subobject of object " + owner.getID() + "/" + owner.getName() + " compiled to "
							+ (owner.indexed ? "indexed" : "flat") + " fixed point data using " + cnt + "/" + (vertexBuffer.limit() / 3)
							+ " vertices " + (stripMode == 1 ? "in a strip " : "") + "in "
							+ (System.currentTimeMillis() - t) + "ms!");
				}
			}
		}

		if (Logger.isDebugEnabled()) {
			Logger.logMessage("Processing and uploading vertices of subobject of object " + owner.getID() + "/" + owner.getName()
					+ " took " + (System.currentTimeMillis() - start) + "ms", 3);
		}
		// Reached on every path that built or refreshed data, including the remap path.
		compiled = true;
	}

	public synchronized boolean isCompiled() {
		return compiled;
	}

	/**
	 * Creates the VBOs if needed and fills them from the client buffers. A dynamic sharing
	 * instance only forwards to the source instances that have pending data. A static instance
	 * uploads once per context, while a dynamic one uploads after each fill. The upload always
	 * sends the whole capacity of each buffer.
	 */
	protected void uploadVbo(GL11 gl11, GLRenderer renderer) {
		if (dynamic && owner.sharing) {
			ArrayList<CompiledSubobject> shareWith = owner.shareWith.compiled;
			int size = shareWith.size();
			for (int i = 0; i < size; i++) {
				CompiledSubobject sco = shareWith.get(i);
				if (sco.needsUpload) {
					sco.uploadVbo(gl11, renderer);
				}
			}
			return;
		}

		// Static data uploads only while the VBOs are not ready and VBO use is globally on;
		// dynamic data passes this check every time and is filtered by needsUpload.
		if (dynamic || (!vboReady && gl11 != null && Config.lightingEnabled)) {

			if (dynamic && !needsUpload) {
				return;
			}

			if (!dynamic && virtualized) {
				if (owner.virtualizer != null) {
					// A virtualized instance got rid of its client buffers after the last upload,
					// so they are fetched back from the virtualizer before being uploaded again.
					vertexBuffer = owner.virtualizer.retrieve(this, IntBuffer.class, "vertices");
					normalBuffer = owner.virtualizer.retrieve(this, IntBuffer.class, "normals");
					colorBuffer = owner.virtualizer.retrieve(this, IntBuffer.class, "colors");
					tangentBuffer = owner.virtualizer.retrieve(this, IntBuffer.class, "tangents");
					indexBuffer = owner.virtualizer.retrieve(this, ShortBuffer.class, "indices");
					for (int i = 0; i < stageCount; i++) {
						uvBuffers[i] = owner.virtualizer.retrieve(this, IntBuffer.class, "multiTextures" + i);
					}
				}
			}

			// The upload reads from each buffer's position, so every buffer is rewound first.
			vertexBuffer.rewind();
			normalBuffer.rewind();
			if (colorBuffer != null) {
				colorBuffer.rewind();
			}
			if (tangentBuffer != null) {
				tangentBuffer.rewind();
			}
			if (indexBuffer != null) {
				indexBuffer.rewind();
			}
			for (int i = 0; i < stageCount; i++) {
				if (uvBuffers[i] != null) {
					uvBuffers[i].rewind();
				}
			}

			needsUpload = false;

			this.renderer = renderer;
			/**
			 * Only use dynamic flag on dynamic data. 35044 -> GL_STATIC_DRAW,
			 * 35048 -> GL_DYNAMIC_DRAW
			 */
			int mode = 0x88E4;
			if (dynamic) {
				mode = 0x88E8;
			}

			// New buffer names are generated on the first upload and after vboReady has been
			// cleared by a context change; otherwise the existing buffers are refilled.
			if (vboVertexId == 0 || !vboReady) {
				if (Logger.getLogLevel() >= 2) {
					Logger.log("Creating buffers...");
				}
				int[] ptr = new int[1];
				gl11.glGenBuffers(1, ptr, 0);
				vboVertexId = ptr[0];
				gl11.glGenBuffers(1, ptr, 0);
				vboNormalId = ptr[0];

				// A zero name means generation failed. disableVbo then switches VBO use off
				// globally, so render2 falls back to client arrays.
				if (vboVertexId == 0 || vboNormalId == 0) {
					disableVbo();
				} else {
					// Registered with the renderer, which is the same object later used by dispose
					// to delete these names.
					renderer.registerVBO(vboVertexId);
					renderer.registerVBO(vboNormalId);
				}

				if (colorBuffer != null) {
					gl11.glGenBuffers(1, ptr, 0);
					vboColorId = ptr[0];
					if (vboColorId == 0) {
						disableVbo();
					} else {
						renderer.registerVBO(vboColorId);
					}
				}

				if (tangentBuffer != null) {
					gl11.glGenBuffers(1, ptr, 0);
					vboTangentId = ptr[0];
					if (vboTangentId == 0) {
						disableVbo();
					} else {
						renderer.registerVBO(vboTangentId);
					}
				}

				vboUvIds = new int[stageCount];
				for (int i = 0; i < stageCount; i++) {
					gl11.glGenBuffers(1, ptr, 0);
					vboUvIds[i] = ptr[0];
					if (vboUvIds[i] == 0) {
						disableVbo();
					} else {
						renderer.registerVBO(vboUvIds[i]);
					}
				}

				if (indexed) {
					gl11.glGenBuffers(1, ptr, 0);
					vboIndexId = ptr[0];
					if (vboIndexId == 0) {
						disableVbo();
					} else {
						renderer.registerVBO(vboIndexId);
					}
				}

			}
			vboReady = true;

			// Normal data
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vboVertexId);
			// Normal data goes into the buffer named vboVertexId, and the next call puts the
			// positions into vboNormalId; render2 binds them in the same crossed way.
			gl11.glBufferData(GL11.GL_ARRAY_BUFFER, normalBuffer.capacity() * 4, normalBuffer, mode);
			// Vertex data
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vboNormalId);
			gl11.glBufferData(GL11.GL_ARRAY_BUFFER, vertexBuffer.capacity() * 4, vertexBuffer, mode);
			// Color VBO
			if (colorBuffer != null) {
				gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vboColorId);
				gl11.glBufferData(GL11.GL_ARRAY_BUFFER, colorBuffer.capacity() * 4, colorBuffer, mode);
			}
			// Tangent VBO
			if (tangentBuffer != null) {
				gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vboTangentId);
				gl11.glBufferData(GL11.GL_ARRAY_BUFFER, tangentBuffer.capacity() * 4, tangentBuffer, mode);
			}
			// Uv VBO's
			for (int i = 0; i < stageCount; i++) {
				gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vboUvIds[i]);
				gl11.glBufferData(GL11.GL_ARRAY_BUFFER, uvBuffers[i].capacity() * 4, uvBuffers[i], mode);
			}
			// N-Index VBO
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
			if (indexed) {
				gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, vboIndexId);
				// Only the indexCount indices up to the limit set by the flip are sent, at two
				// bytes each.
				indexBuffer.rewind();
				gl11.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, indexBuffer.remaining() * 2, indexBuffer, mode);
				gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);
			}
			if (firstVboLog) {
				if (Logger.getLogLevel() >= 2) {
					Logger.log("VBO created for object '" + owner.getName() + "'");
				}
				firstVboLog = false;
			}

			// After a static upload the client buffers are handed to the virtualizer (or, if
			// already stored, just dropped) to free memory, unless the virtualizer reports that it
			// is full.
			if (!dynamic && owner.virtualizer != null) {
				if (!owner.virtualizer.isFull()) {
					if (!virtualized) {
						virtualized = true;
						owner.virtualizer.store(this, vertexBuffer, "vertices");
						owner.virtualizer.store(this, normalBuffer, "normals");
						normalBuffer = null;
						owner.virtualizer.store(this, colorBuffer, "colors");
						colorBuffer = null;
						owner.virtualizer.store(this, tangentBuffer, "tangents");
						tangentBuffer = null;
						owner.virtualizer.store(this, indexBuffer, "indices");
						indexBuffer = null;
						for (int i = 0; i < stageCount; i++) {
							owner.virtualizer.store(this, uvBuffers[i], "multiTextures" + i);
							uvBuffers[i] = null;
						}
					} else {
						normalBuffer = null;
						colorBuffer = null;
						tangentBuffer = null;
						indexBuffer = null;
						for (int i = 0; i < stageCount; i++) {
							uvBuffers[i] = null;
						}
					}
					// vertexBuffer is replaced by an empty placeholder rather than null, since the
					// rewind at the next upload and render2's identity check both dereference or
					// compare it.
					ByteBuffer bb = ByteBuffer.allocateDirect(1).order(ByteOrder.nativeOrder());
					vertexBuffer = bb.asIntBuffer();
				}
			}
		}
	}

	/**
	 * Turns VBO use off for all objects through the global Config.lightingEnabled, not just for
	 * this instance.
	 */
	protected void disableVbo() {
		Config.lightingEnabled = false;
		Logger.logMessage("Unable to initialize VBO!", 1);
	}

	/**
	 * Returns a new native-order direct buffer holding the first len elements of the source,
	 * rewound to 0; the source is rewound as a side effect. Any buffer that is not an IntBuffer is
	 * treated as a FloatBuffer.
	 */
	protected Buffer copyBuffer(final Buffer buffer, final int len) {
		if (buffer instanceof IntBuffer) {
			IntBuffer buf = (IntBuffer) buffer;
			IntBuffer destination = ByteBuffer.allocateDirect(len * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
			buf.rewind();
			int[] a = new int[len];
			buf.get(a);
			destination.put(a);
			destination.rewind();
			return destination;
		} else {
			FloatBuffer buf = (FloatBuffer) buffer;
			FloatBuffer destination = ByteBuffer.allocateDirect(len * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
			buf.rewind();
			float[] a = new float[len];
			buf.get(a);
			destination.put(a);
			destination.rewind();
			return destination;
		}
	}

	/**
	 * Decides once whether the polygon list forms one triangle strip and sets stripMode to 1 (with
	 * GL_TRIANGLE_STRIP) or 2. An empty list, or any polygon that does not continue the strip,
	 * gives mode 2.
	 */
	protected void checkTriangleStrip() {
		if (stripMode != 0) {
			Logger.logMessage("Triangle strip checker has been called multiple times!", 1);
			return;
		}

		int size = vertexIndices.size();

		Vectors objVectors = owner.objVectors;
		Mesh objMesh = owner.objMesh;

		int[][] points = objMesh.points;

		float[] x = objMesh.xOrg;
		float[] y = objMesh.yOrg;
		float[] z = objMesh.zOrg;

		// These are the corner uvs; each compared vertex is five floats: position x, y, z plus u
		// and v.
		float[] nx = objVectors.nuOrg;
		float[] ny = objVectors.nvOrg;

		Logger.logMessage("Checking for triangle strip...", 3);

		// refs holds the previous triangle and temp the current one; they swap after each step so
		// that no new arrays are allocated.
		float[][] refs = new float[3][5];
		float[][] temp = new float[3][5];
		boolean isStrip = true;
		int i = 1;
		if (size > 0) {
			int currentOffset = vertexIndices.get(0);
			for (int p = 0; p < 3; p++) {
				int point = points[currentOffset][p];
				int index = objMesh.coords[point];
				refs[p][0] = x[index];
				refs[p][1] = y[index];
				refs[p][2] = z[index];
				refs[p][3] = nx[point];
				refs[p][4] = ny[point];
				temp[p][0] = 0;
				temp[p][1] = 0;
				temp[p][2] = 0;
				temp[p][3] = 0;
				temp[p][4] = 0;
			}

			/**
			 * <pre> 
			 * 1
			 * |\
			 * 0-2
			 * </pre>
			 */
			int a = 0;
			int b = 1;
			int c = 2;

			// Strip winding alternates, so the shared edge sits at different corners on even and
			// odd steps.
			boolean parity = true;
			for (i = 1; i < size; i++) {
				currentOffset = vertexIndices.get(i);
				for (int x1 = 0; x1 < 3; x1++) {
					int point = points[currentOffset][x1];
					int index = objMesh.coords[point];
					temp[x1][0] = x[index];
					temp[x1][1] = y[index];
					temp[x1][2] = z[index];
					temp[x1][3] = nx[point];
					temp[x1][4] = ny[point];
				}

				if (parity) {
					// Even step: the new triangle must start with the previous third corner and
					// keep the previous second. For example, (0,1,2) followed by (2,1,3) passes;
					// then on the odd step (2,3,4) passes, because its first corner equals 2 and
					// its second equals the previous third, 3.
					if (sameVertex(refs[b], temp[b]) && sameVertex(refs[c], temp[a])) {
						parity = false;
					} else {
						isStrip = false;
						break;
					}
				} else {
					if (sameVertex(refs[a], temp[a]) && sameVertex(refs[c], temp[b])) {
						parity = true;
					} else {
						isStrip = false;
						break;
					}
				}

				// The current triangle becomes the reference for the next comparison.
				float[][] ref = refs;
				refs = temp;
				temp = ref;
			}
		} else {
			isStrip = false;
		}

		if (isStrip) {
			stripMode = 1;
			glPrimitive = GL10.GL_TRIANGLE_STRIP;

			if (Logger.getLogLevel() >= 2) {
				Logger.logMessage("Triangle strip found!", 2);
			}
		} else {
			stripMode = 2;
			if (size > 0 && Logger.isDebugEnabled()) {
				// i is the first polygon that broke the strip.
				Logger.logMessage("Not a triangle strip at position " + i + "!", 3);
			}
		}
	}

	/**
	 * Exact float equality on all five components; corners that differ by any rounding count as
	 * different.
	 */
	private boolean sameVertex(float[] refV, float[] temp) {
		for (int i = 0; i < 5; i++) {
			if (refV[i] != temp[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Runs dispose only when a renderer was recorded, so instances that were never drawn or
	 * uploaded touch no GL resources.
	 */
	@Override
	public void finalize() {
		if (renderer != null) {
			dispose(renderer);
		}
	}

}
