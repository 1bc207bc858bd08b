/*
 * Drives a fixed-function OpenGL ES context, and forwards to a shader wrapper when the context is
 * of type o. It keeps caches of GL state (active unit, per-stage enable, bound texture and env
 * mode, RGB scale, depth test, blending, fog), so most setters issue GL calls only when a value
 * changes. Textures are converted from ARGB ints into RGBA bytes or packed 16-bit texels and
 * uploaded with GPU- or CPU-built mipmaps. 2D blits go into fixed-point client arrays that
 * flushBatch draws with glDrawElements, inside a state opened by setupRenderState and closed by
 * endRenderState. Most public entry points call endRenderState first, so pending blits are drawn
 * before other GL work; initialize must run before anything else.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Internal renderer class for jPCT OpenGL ES-version.
 */
final class GLRenderer {

    /**
     * Scales ambient light from 0..255 down to 0..1 in renderVisList.
     */
    private static float INV_255 = 1 / 255f;

    /**
     * Capacity of the 2D batch: client arrays hold 600 vertices and 600 indices. Each sprite adds
     * 4 vertices and 6 indices, and addSprite flushes at 594 counted indices, so one batch draws
     * at most 99 sprites (396 vertices, 594 indices).
     */
    private static final int BATCH_SIZE = 600;

    private static final boolean USE_FOG_DEFAULT = true;

    // Some state data needed for the rendering
    private static int[] TEXTURE_UNITS = { GL10.GL_TEXTURE0, GL10.GL_TEXTURE1, GL10.GL_TEXTURE2, GL10.GL_TEXTURE3 };

    /**
     * Indexed by an object's multiMode values: 0 and 1 both give modulate, 2 add, 3 replace, 4
     * blend. TEX_ENV_MODES[0] is the plain modulate env used for blits and passes.
     */
    private static int[] TEX_ENV_MODES = { GL10.GL_MODULATE, GL10.GL_MODULATE, GL10.GL_ADD, GL10.GL_REPLACE, GL10.GL_BLEND };

    /**
     * -999 cannot match a real projection, so the first updateProjection builds the frustum.
     */
    private float lastFov = -999f;

    private float lastFarPlane = -999f;

    private float lastNearPlane = -999f;

    /**
     * Compared with i.bQv in updateProjection; a change forces a new frustum.
     */
    private boolean lastScaleAspect = i.bQv;

    /**
     * Key under which Texture stores this renderer's GL ids and markers; taken from the static
     * counter at construction.
     */
    int rendererId;

    private boolean initialized = false;

    /**
     * Incremented by each constructor call; the value before the increment becomes the new
     * renderer's id.
     */
    private static int instanceCount = 0;

    /**
     * Texture GL id of the last state change in renderVisList; -9999 there makes the first object
     * count as renewed.
     */
    private int lastBoundTex = 0;

    /**
     * Incremented by every bindTexture call and read nowhere in this class.
     */
    private int bindCount = 0;

    /**
     * Usable stages: the device limit (capped at 4) or i.bQK, whichever is smaller; set by initGL
     * and published to i.bRp.
     */
    private int textureStages = 0;

    /**
     * World whose camera scales blits and drives the projection; setupRenderState creates a bare
     * World when none has been set.
     */
    private World myWorld = null;

    /**
     * Reused by readPixels while the frame size in bytes stays equal to readBufferSize.
     */
    private IntBuffer readBuffer;

    private int readBufferSize = 0;

    /**
     * Size of the pixel array last passed to updateDynamicTexture; a different size makes it build
     * a new Texture.
     */
    private int cachedWidth = 0;

    private int cachedHeight = 0;

    /**
     * Texture that blitPixels fills from a raw pixel array and draws like any other sprite.
     */
    private Texture dynamicTexture;

    /**
     * RGB scale last written to stage 0 by setTexEnvMode; starting at 1 means setTexEnvMode(1)
     * issues no GL calls until another value has been set.
     */
    private int currentTexEnv = 1;

    /**
     * Holds the texture array bXc through which objects' texture indices are resolved.
     */
    private ai textureManager = null;

    /**
     * Transparency flag and blend mode of the previous state change in renderVisList, compared per
     * object to decide when textures and blending must change.
     */
    private boolean lastTrans = false;

    private int lastTransMode = 0;

    /**
     * Incremented by 6 per sprite and reset by flushBatch; it counts indices, and addSprite
     * compares it with BATCH_SIZE - 6 to decide when to flush.
     */
    private int batchTriangles;

    /**
     * Set once allocateBuffers has run while initialized; addSprite allocates lazily on its first
     * call.
     */
    private boolean vboAllocated = false;

    /**
     * Makes dispose run its body only once.
     */
    private boolean disposed = false;

    private IPaintListener paintListener = null;

    /**
     * Listener calls in startPainting and finishPainting happen only while this is true and a
     * listener is set.
     */
    private boolean notifyPainting = true;

    /**
     * Marks stages whose env was first set through enableStage; bindObjectTexture uses enableStage
     * on a stage's first use and setTexEnv afterwards. Only resetStageState clears it.
     */
    private boolean[] stageEnabledSet = new boolean[4];

    /**
     * Mirrors whether GL_TEXTURE_2D is enabled on each unit, so enable and disable calls are
     * skipped when nothing changes.
     */
    private boolean[] stageEnabled = new boolean[4];

    /**
     * True when no unit above 0 is enabled, which lets disableStages and disableTextureUnit return
     * without touching GL.
     */
    private boolean onlyStage0Active = true;

    /**
     * GL texture id bound on each unit. Writing -1 makes the next bindStageTexture compare unequal
     * and bind again.
     */
    int[] boundTextures = new int[4];

    /**
     * Highest stage count seen in bindObjectTexture, capped at textureStages; it only grows. Loops
     * over extra stages stop at this bound, and at 0 they do nothing.
     */
    private int maxStages = 0;

    /**
     * Per-stage texture id and blend mode of the last state change in renderVisList; -9999 means
     * "not yet set" and -1 is treated the same when a stage becomes unused.
     */
    private int[] lastStageTex = new int[4];

    private int[] lastStageMode = new int[4];

    /**
     * Env mode last set per stage; resetStageState writes -1 so the first setTexEnv on each stage
     * reaches GL.
     */
    private int[] stageTexEnv = new int[4];

    /**
     * Number of consecutive stages the current object uses, starting at 1 for the base texture;
     * the previous object's count is kept to detect changes.
     */
    private int multiStages = 1;

    private int lastMultiStages = 1;

    /**
     * Fog end distance and packed RGB last applied by setFog; -1 forces the next setFog to apply.
     */
    private float lastFogDistance = -1;

    private int lastFogColor = -1;

    /**
     * Java-side color array filled by addSprite, 4 fixed-point ints (r, g, b, a) per vertex;
     * colorCount is the number of ints used, and flushBatch copies that many into colorBuffer.
     */
    private IntBuffer colorBuffer = null;
    private int colorCount;
    private int[] colorArray = null;

    /**
     * Vertex positions as 3 fixed-point ints per vertex, copied by flushBatch into vertexBuffer.
     */
    private IntBuffer vertexBuffer = null;
    private int vertexCount;
    private int[] vertexArray = null;

    /**
     * Texture coordinates as 2 fixed-point ints per vertex for unit 0.
     */
    private IntBuffer texCoordBuffer = null;
    private int texCoordCount;
    private int[] texCoordArray = null;

    /**
     * Triangle indices as shorts; indexCount is the number drawn by glDrawElements, and a zero
     * count makes flushBatch draw nothing.
     */
    private ShortBuffer indexBuffer = null;
    private int indexCount;
    private short[] indexArray = null;

    /**
     * Texture that swapBuffers fills by copying from the frame buffer. While it is set,
     * disableDepthWrite leaves depth writes on and setViewportRect(int...) is ignored.
     */
    private Texture renderTarget = null;

    /**
     * Row from which the frame buffer is copied into the render target, set to buffer height minus
     * target height; an 800x480 buffer with a 256-high target gives 224.
     */
    private int renderTargetOffsetY = 0;

    /**
     * Viewport used when returning to the frame buffer; x and width both 0 mean not yet filled.
     */
    private int viewportX = 0;

    private int viewportY = 0;

    private int viewportWidth = 0;

    private int viewportHeight = 0;

    private Matrix biasMatrix = new Matrix();

    /**
     * True while setFog has fog enabled; flushBatch turns fog off around 2D draws and restores it
     * from this flag.
     */
    private boolean fogEnabled;

    /**
     * One-int direct buffers: slot 0 for unloadTexture, slot 1 for glGenTextures in uploadTexture,
     * slot 2 for the delete in addSprite. Each caller uses its own slot, so getIntBuffer clearing
     * one slot does not reset a buffer another caller is still filling.
     */
    private IntBuffer[] intBufferPool = new IntBuffer[3];

    /**
     * Scratch vectors that receive the two screen-space corners of a sprite in addSprite.
     */
    private SimpleVector tmpVec1 = new SimpleVector();

    private SimpleVector tmpVec2 = new SimpleVector();

    /**
     * Cached GL_DEPTH_TEST state; starts false and initGL turns the test on through
     * enableDepthTest.
     */
    private boolean depthTestEnabled = false;

    /**
     * True between setupRenderState and endRenderState, while blits are being batched.
     */
    private boolean stateActive = false;

    /**
     * Whether blending is on for the current blit batch, and whether it is additive (true) or
     * alpha (false).
     */
    private boolean blendActive = false;

    private boolean lastBlendMode = false;

    /**
     * True while setScissor has enabled the scissor test; the clear methods lift the scissor
     * around glClear.
     */
    private boolean scissorEnabled = false;

    private boolean scissorAllowed = true;

    /**
     * RGB scale in effect before a blit batch began; endRenderState puts it back.
     */
    private int savedStage = 0;

    /**
     * Textures waiting for GL deletion; written by queueTextureUnload and unloadAllTextures and
     * drained by unloadPendingTextures under this object's lock.
     */
    private HashSet<com.threed.jpct.Texture> texturesToUnload = new HashSet<Texture>();

    /**
     * Emptied at the end of every renderVisList call.
     */
    protected HashMap<Object3D, float[]> colorCache = new HashMap<Object3D, float[]>();

    // OpenGL related stuff
    GL10 gl = null;

    /**
     * Set only when the context also implements GL11; VBO deletion and mipmap generation are
     * skipped without it.
     */
    GL11 gl11 = null;

    /**
     * True when the context is of type o; every shader method then forwards to gles2Wrapper and
     * does nothing otherwise.
     */
    boolean isShaderMode = false;

    /**
     * True while consecutive transparent objects in renderVisList share one blend setup without
     * depth writes.
     */
    private boolean transBatchOpen = false;

    /**
     * World ambient light as RGBA in 0..1, refilled at the start of each renderVisList.
     */
    private float[] ambientLight = new float[4];

    /**
     * Per-object additional color (RGB 0..1) plus the object's alpha, handed to each compiled part
     * when it is drawn.
     */
    private float[] additionalColorBuf = new float[4];

    /**
     * Scratch array for loading a texture matrix into GL.
     */
    protected float[] textureMatrixDump = new float[16];

    GLRenderer() {

        // Column-major matrix that halves x, y and z and adds 0.5, mapping the -1..1 range onto
        // 0..1.
        biasMatrix.setDump(new float[] { 0.5f, 0, 0, 0, 0, 0.5f, 0, 0, 0, 0, 0.5f, 0, 0.5f, 0.5f, 0.5f, 1f });

        // Marks every stage env as unknown (-1) so the first setTexEnv per stage reaches GL.
        resetStageState();

        rendererId = instanceCount;
        instanceCount++;

        lastFov = -999f;
        lastFarPlane = -999f;
        lastNearPlane = -999f;
        initialized = false;
        lastBoundTex = 0;
        bindCount = 0;
        readBuffer = null;
        readBufferSize = 0;
        dynamicTexture = null;
        cachedWidth = 0;
        cachedHeight = 0;
        // The texture manager is fetched once per renderer and reused by uploads, renderVisList
        // and dispose.
        textureManager = ai.Vq();
        if (ac.isDebugEnabled()) {
            ac.B("GLRenderer created with id " + rendererId + " on " + Thread.currentThread(), 3);
        }
    }

    /**
     * Resets all stage state information.
     */
    private void resetStageState() {
        // Clears all per-stage caches so the next binds and env changes are issued to GL.
        for (int i = 0; i < 4; i++) {
            stageEnabledSet[i] = false;
            stageEnabled[i] = false;
            boundTextures[i] = 0;
            lastStageTex[i] = 0;
            lastStageMode[i] = 0;
            stageTexEnv[i] = -1;
        }
    }

    /**
     * Sets a PaintListener. Set it to null to remove the listener.
     *
     */
    public final void setPaintListener(IPaintListener pl) {
        paintListener = pl;
    }

    /**
     * Returns true if this renderer is initialized.
     *
     */
    public final boolean isInitialized() {
        return initialized;
    }

    public final void registerVBO(int id) {
        // Synchronizes on this renderer, the same lock unregisterVBO and dispose's deletion loop
        // use, so additions and removals do not interleave.
        synchronized (this) {
            List<Integer> vboIds = this.vboIds;
            vboIds.add(y.valueOf(id));
        }
    }

    public final void unregisterVBO(int id) {
        synchronized (this) {
            List<Integer> vboIds = this.vboIds;
            vboIds.remove(y.valueOf(id));
        }
    }

    private void disableBlend() {
        gl.glDisable(GL10.GL_BLEND);
    }

    private void disableDepthWrite() {
        // While a render target is set, depth writes stay on for transparent objects.
        if (renderTarget == null) {
            gl.glDepthMask(false);
        }
    }

    /**
     * Mode 0 is alpha blending (src alpha, one minus src alpha) and 1 is additive (src alpha,
     * one). Any other value leaves the blend state unchanged.
     */
    private void setBlendMode(int mode) {
        if (mode == 0) {
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        }
        else if (mode == 1) {
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        }
    }

    /**
     * Renders a render pass.
     */
    private void processPass(FrameBuffer buffer, t pass) {

        // A pass is set up lazily on its first use with the current frame buffer.
        if (!pass.isInitialized()) {
            pass.c(buffer);
        }

        int savedEnv = currentTexEnv;

        // Set state
        disableExtraStages();
        // A pass starts from stage 0 alone with modulate and RGB scale 1; the previous scale is
        // saved and restored once the pass has run.
        enableTextureUnit(0);
        setTexEnvMode(1);

        // With a render target the viewport goes back to the full frame buffer while the pass
        // draws, and is moved onto the target area again afterwards.
        if (renderTarget != null) setRenderTargetViewport(buffer);

        // Forgets the unit 0 binding, so textures bound by the renderer after the pass are bound
        // again.
        boundTextures[0] = -1;
        setTexEnv(0, TEX_ENV_MODES[0]);
        pass.process();

        if (renderTarget != null) setViewportRect(buffer);
        // Reset state for next render loop
        setTexEnvMode(savedEnv);
    }

    /**
     * Marks every unit as unbound so the next frame rebinds all textures.
     */
    private void resetBoundTextures() {
        for (int i = 0; i < 4; i++) {
            boundTextures[i] = -1;
        }
    }

    /**
     * Copies the frame buffer's content into the render target.
     */
    private boolean copyFrameBufferToTexture() {
        // Returns false when there is no render target and nothing is copied.
        if (renderTarget == null) return false;

        // In shader mode with i.bRn set, the wrapper handles the render target (see
        // setRenderTarget), so no copy happens here.
        if (isShaderMode && i.bRn) {
            return true;
        }

        // Set state
        disableStages();
        setTexEnv(0, TEX_ENV_MODES[0]);
        int savedEnv = currentTexEnv;
        setTexEnvMode(1);

        // A target that has no GL id yet is uploaded first to allocate texture storage that the
        // copy can write into.
        if (renderTarget.getOpenGLID(rendererId) == 0) {
            renderTarget.setMarker(rendererId, Texture.MARKER_NOTHING);
            uploadTexture(renderTarget);
            boundTextures[0] = -1;
        }

        bindTexture(0, renderTarget.getOpenGLID(rendererId));

        if (ac.isDebugEnabled()) {
            ac.B("Copy data from framebuffer into render target...", 3);
        }

        // With i.bQY the existing texture storage is overwritten in place; otherwise
        // glCopyTexImage2D redefines it as RGB. Both read the target's width and height starting
        // at row renderTargetOffsetY.
        if (i.bQY) {
            gl.glCopyTexSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, 0, renderTargetOffsetY, renderTarget.getWidth(),
                    renderTarget.getHeight());
        }
        else {
            gl.glCopyTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB, 0, renderTargetOffsetY, renderTarget.getWidth(),
                    renderTarget.getHeight(), 0);
        }

        // Reset state for next render loop
        setTexEnvMode(savedEnv);
        if (ac.isDebugEnabled()) {
            ac.B("...success!", 3);
        }
        return true;
    }

    /**
     * Disables all texture stages but stage 0.
     */
    private void disableExtraStages() {
        // Stage 0 stays enabled; stages from 1 up to maxStages - 1 are turned off.
        for (int i = 1; i < maxStages; i++) {
            disableTextureUnit(i);
        }
    }

    /**
     * Initializes the OpenGL ES renderer.
     *
     * @param gl
     *            the current OpenGL context
     * @param width
     *            the current dimension of the frame buffer
     * @param height
     *            the current dimension of the frame buffer
     */
    final public void initialize(GL10 gl, int width, int height) {
        // A null context selects the default path in initGL, which builds its own context.
        initGL(gl, width, height, gl == null);
    }

    /**
     * Initializes the OpenGL ES renderer.
     */
    final private void initGL(GL10 gl, int width, int height, boolean isDefaultGL) {

        // Without a given context, class m is loaded by name and instantiated as the context; a
        // failure is only logged.
        if (isDefaultGL) {
            try {
                Class<?> clazz = Class.forName("com.threed.jpct.m");
                gl = (GL10) clazz.newInstance();
            }
            catch (Exception ex) {
                ac.x(ex);
            }
        }

        // A context of type o switches the renderer into shader mode, and the same object serves
        // as the wrapper that shader calls go to.
        if (gl instanceof o) {
            isShaderMode = true;
            gles2Wrapper = (o) gl;
        }

        // When i.bQR is non-zero the context is replaced by the result of p.b before it is stored.
        if (i.bQR != 0) gl = (GL10) p.b(gl);

        this.gl = gl;
        if (gl instanceof GL11) {
            gl11 = (GL11) gl;
        }

        /** Set up size and viewport and reset the matrices **/
        gl.glFinish();
        gl.glFlush();
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        /** Initialize some other rendering stuff **/
        gl.glShadeModel(GL10.GL_SMOOTH);

        gl.glClearDepthf(1.0f);

        // Goes through the cached setter so depthTestEnabled matches GL.
        enableDepthTest();
        gl.glDepthFunc(GL10.GL_LEQUAL);

        if (i.bQQ) gl.glEnable(GL10.GL_DITHER);
        else gl.glDisable(GL10.GL_DITHER);

        enableStageTexEnv(0);

        lastFov = -999f;
        lastFarPlane = -999f;
        lastNearPlane = -999f;

        // Only a supplied context is queried for its unit count; the default path assumes 4.
        // Either way the result is limited by i.bQK.
        if (!isDefaultGL) {
            textureStages = Math.min(getMaxTextureStages(), i.bQK);
        }
        else {
            textureStages = Math.min(4, i.bQK);
        }

        i.bRp = textureStages;

        ac.B("OpenGL vendor:     " + gl.glGetString(GL10.GL_VENDOR), 2);
        ac.B("OpenGL renderer:   " + gl.glGetString(GL10.GL_RENDERER), 2);
        ac.B("OpenGL version:    " + gl.glGetString(GL10.GL_VERSION), 2);

        ac.B("OpenGL renderer initialized (using " + textureStages + " texture stages)", 2);

        gl.glClearColor(0f, 0f, 0f, 0f);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        // GPU mipmaps are assumed when the extension string contains "generate_mipmap" or the
        // version string contains "1.1"; a version string such as "OpenGL ES-CM 1.1" qualifies.
        gpuMipmaps = gl.glGetString(GL10.GL_EXTENSIONS).indexOf("generate_mipmap") != -1 || gl.glGetString(GL10.GL_VERSION).indexOf("1.1") != -1;
        initialized = true;
    }

    /**
     * Disposes this renderer.
     */
    public void dispose() {

        // Runs once; later calls do nothing.
        if (!disposed) {

            disposed = true;

            initialized = false;

            lastFov = -999f;
            lastFarPlane = -999f;
            lastNearPlane = -999f;
            lastBoundTex = 0;
            readBuffer = null;
            dynamicTexture = null;
            paintListener = null;
            myWorld = null;

            // Every texture known to the manager is unloaded for this renderer; a failure on one
            // texture does not stop the loop.
            Texture[] texs = ai.Vq().bXc;
            for (int i = 0; i < texs.length; i++) {
                try {
                    unloadTexture(texs[i]);
                }
                catch (Exception e) {
                    // Ignore failures while disposing.
                }
            }

            // Whatever uploadedTextures still holds is queued and unloaded, then the manager drops
            // this renderer's id.
            unloadAllTextures();
            textureManager.lr(rendererId);

            // VBOs are deleted only with a GL11 context and i.bQZ set.
            if ((gl11 != null) && (i.bQZ)) {
                ac.B("Disposing VBOs!", 2);

                // The loop runs over a copy because deleteVBO calls unregisterVBO, which removes
                // from vboIds; iterating the live list would then throw
                // ConcurrentModificationException.
                List<Integer> vlist = new ArrayList<Integer>(vboIds);
                synchronized (this) {
                    for (Integer vbo : vlist) {
                        deleteVBO(vbo);
                    }
                }

                vboIds.clear();

            }
            ac.B("Renderer disposed!", 2);
            if (ac.isDebugEnabled()) {
                ac.B("GLRenderer disposed with id " + rendererId + " on " + Thread.currentThread(), 3);
            }
        }
    }

    /**
     * Deletes a VBO.
     *
     */
    public void deleteVBO(int vbo) {
        // Id 0 is ignored and nothing is unregistered.
        if (vbo != 0) {
            int[] vbos = new int[1];
            vbos[0] = vbo;
            gl11.glDeleteBuffers(1, vbos, 0);
            unregisterVBO(vbo);
        }
    }

    /**
     * Resets all shader programs.
     */
    public void resetShader() {
        // All shader methods below do nothing outside shader mode.
        if (isShaderMode) {
            gles2Wrapper.reset();
        }
    }

    /**
     * Set a shader to be used for the rendering.
     *
     * @param rc
     *            the shader to set
     */
    public void setShader(r rc) {
        if (isShaderMode) {
            gles2Wrapper.setShader(rc);
        }
    }

    /**
     * Resets the OpenGL state that would normally be used by the shaders.
     */
    public void clearShader() {
        if (isShaderMode) {
            gles2Wrapper.clearShader();
        }
    }

    /**
     * Returns the current shader in use.
     */
    public r getShader() {
        // Outside shader mode there is no shader, so null is returned.
        if (isShaderMode) {
            return gles2Wrapper.Ue();
        }
        else {
            return null;
        }
    }

    public void flushShader() {
        if (isShaderMode) {
            gles2Wrapper.Uf();
        }
    }

    public void setShaderBuffer(Buffer buffer) {
        if (isShaderMode) {
            gles2Wrapper.a(buffer);
        }
    }

    public void setShaderAttribute(int attribute) {
        if (isShaderMode) {
            gles2Wrapper.kO(attribute);
        }
    }

    public void syncShaderState() {
        if (isShaderMode) {
            gles2Wrapper.Ui();
        }
    }

    public void setShaderUniform(int uniform) {
        if (isShaderMode) {
            gles2Wrapper.kP(uniform);
        }
    }

    void resetActiveTexture() {
        // -1 matches no unit, so the next selectTextureUnit issues glActiveTexture.
        activeTextureUnit = -1;
    }

    private final void enableStage(int stage, int mode) {
        // Sets the env and marks the stage so bindObjectTexture later uses setTexEnv for it
        // instead.
        setTexEnv(stage, mode);
        stageEnabledSet[stage] = true;
    }

    private final void disableStages() {
        // Returns at once when only stage 0 is on. Otherwise each enabled extra unit is turned
        // off, then unit 0 is selected and enabled, so it is the active unit afterwards.
        if (!onlyStage0Active) {
            for (int i = 1; i < maxStages; i++) {
                if (stageEnabled[i]) {
                    selectTextureUnit(i);
                    gl.glDisable(GL10.GL_TEXTURE_2D);
                    stageEnabled[i] = false;
                }
            }
            // Leaves unit 0 selected for the GL calls that follow.
            enableTextureUnit(0);
            onlyStage0Active = true;
        }
    }

    private final void enableTextureUnit(int stage) {
        // The unit is selected even when it is already enabled, so the bind or env call that
        // follows goes to this unit.
        selectTextureUnit(stage);
        if (!stageEnabled[stage]) {
            gl.glEnable(GL10.GL_TEXTURE_2D);
            stageEnabled[stage] = true;
            if (stage > 0) onlyStage0Active = false;
        }
    }

    private int activeTextureUnit = -1;

    private void selectTextureUnit(int stage) {
        // glActiveTexture is issued only when the requested unit differs from the cached one.
        if (activeTextureUnit != stage) {
            activeTextureUnit = stage;
            gl.glActiveTexture(TEXTURE_UNITS[activeTextureUnit]);
        }
    }

    /**
     * Disables a texture stage when in multi-texturing mode.
     */
    private final void disableTextureUnit(int stage) {
        // Nothing happens when the stage is already off or only stage 0 is active.
        if (stageEnabled[stage] && !onlyStage0Active) {
            selectTextureUnit(stage);
            gl.glDisable(GL10.GL_TEXTURE_2D);
            stageEnabled[stage] = false;
            onlyStage0Active = true;
            // After one unit is turned off, onlyStage0Active is recomputed by scanning the other
            // extra stages.
            for (int i = 1; i < maxStages; i++) {
                if (stageEnabled[i]) {
                    onlyStage0Active = false;
                    break;
                }
            }
        }
    }

    private void bindStageTexture(int stage, Texture texture) {
        // Binds only when the id differs from the cached binding.
        int texID = texture.getOpenGLID(rendererId);
        if (texID != boundTextures[stage]) {
            bindTexture(stage, texID);
        }
        else if (stage != 0) {
            enableTextureUnit(stage);
        }
    }

    /**
     * Enables the fixed-function stuff that is not needed when using shaders.
     */
    private final void enableFixedFunctionState() {
        // g.bPA is cleared on both switches. Normalize, lighting and culling are on only during
        // renderVisList; they are off again afterwards and for line drawing.
        g.bPA = null;
        gl.glEnable(GL10.GL_NORMALIZE);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_CULL_FACE);
    }

    /**
     * Disables the fixed-function stuff that is not needed when using shaders.
     */
    private final void disableFixedFunctionState() {
        g.bPA = null;
        gl.glDisable(GL10.GL_CULL_FACE);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_NORMALIZE);
    }

    /**
     * Binds a texture.
     */
    protected final void bindTexture(int stage, int textureId) {
        // Enabling first also selects the unit, so glBindTexture binds to the intended stage; the
        // cache is updated afterwards.
        enableTextureUnit(stage);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        bindCount++;
        boundTextures[stage] = textureId;
    }

    /**
     * Sets a texture environment for a stage.
     */
    private final void setTexEnv(int stage, int env) {
        // Skips GL when the stage already has this env; enableTextureUnit selects the unit the env
        // call applies to.
        if (stageTexEnv[stage] != env) {
            enableTextureUnit(stage);
            gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, env);
            stageTexEnv[stage] = env;
        }
    }

    /**
     * Unloads a texture.
     */
    final void unloadTexture(Texture tex) {
        // A null texture or one without a GL id is only removed from uploadedTextures.
        if (tex != null) {
            if (tex.getOpenGLID(rendererId) != 0) {
                IntBuffer ib = getIntBuffer(0);
                int texID = tex.getOpenGLID(rendererId);
                ib.put(texID);
                ib.flip();
                try {
                    // A failing delete is logged and not rethrown, so disposing and reloading
                    // continue. The texture keeps its id here; unloadPendingTextures clears it
                    // with clearIDs.
                    gl.glDeleteTextures(1, ib);
                }
                catch (Throwable e) {
                    ac.B("Failed to unload texture due to: " + e.getMessage(), 1);
                }
                if (ac.isDebugEnabled()) {
                    ac.B("Unloaded texture: " + texID, 3);
                }
            }
        }
        uploadedTextures.remove(tex);
    }

    /**
     * Queues a texture for unloading.
     */
    protected void queueTextureUnload(com.threed.jpct.Texture tex) {
        synchronized (this) {
            texturesToUnload.add(tex);
            // With i.bRf set the queue is drained at once, still under this renderer's lock.
            if (i.bRf) unloadPendingTextures();
        }
    }

    private final IntBuffer getIntBuffer(int pos) {
        // Each slot holds a 4-byte native-order buffer, allocated on first use; clear() resets
        // position and limit so the slot can be filled again.
        IntBuffer ib = intBufferPool[pos];
        if (ib == null) {
            ib = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
            intBufferPool[pos] = ib;
        }
        else {
            ib.clear();
        }
        return ib;
    }

    /**
     * Resets all fog data.
     */
    private final void resetFog() {
        // Resets the cache to -1 so the next setFog applies its values even if they are unchanged.
        gl.glDisable(GL10.GL_FOG);
        fogEnabled = false;
        lastFogColor = -1;
        lastFogDistance = -1;
    }

    /**
     * Sets the RGB scale of the combiner on the first stage.
     */
    private final void setTexEnvMode(int env) {
        if (env != currentTexEnv) {
            // Stage 0 is switched to GL_COMBINE with modulate for RGB, and the given value goes
            // into GL_RGB_SCALE; the call is skipped when the value is unchanged.
            enableTextureUnit(0);
            gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL11.GL_COMBINE);
            gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL11.GL_COMBINE_RGB, GL10.GL_MODULATE);
            gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL11.GL_RGB_SCALE, env);
            currentTexEnv = env;
        }
    }

    /**
     * Sets a linear fogging effect for the current world.
     */
    private final void setFog(float start, float end, float r, float g, float b) {
        // Each channel is clamped to 0..255 before packing; r=300, g=128, b=-5 become 255, 128, 0.
        if (r < 0) {
            r = 0;
        }
        else if (r > 255) {
            r = 255;
        }
        if (g < 0) {
            g = 0;
        }
        else if (g > 255) {
            g = 255;
        }
        if (b < 0) {
            b = 0;
        }
        else if (b > 255) {
            b = 255;
        }
        // The clamped channels packed as 0xRRGGBB; in the example above this gives 0xFF8000, which
        // is compared with lastFogColor.
        int fc = (((int) r << 16) | ((int) g << 8) | (int) b);
        // Fog is re-applied only when the end distance or the color changes; a new start distance
        // alone does not trigger it.
        if ((end != lastFogDistance) || (fc != lastFogColor)) {
            if (fogEnabled) resetFog();
            fogEnabled = true;
            // The float buffer gets the color scaled to 0..1 and alpha 1 before it goes to
            // glFogfv.
            fogColorBuffer.rewind();
            fogColorBuffer.put(r / 255);
            fogColorBuffer.put(g / 255);
            fogColorBuffer.put(b / 255);
            fogColorBuffer.put(1);
            fogColorBuffer.flip();
            gl.glEnable(GL10.GL_FOG);
            gl.glFogf(GL10.GL_FOG_START, start);
            gl.glFogf(GL10.GL_FOG_END, end);
            gl.glFogx(GL10.GL_FOG_MODE, GL10.GL_LINEAR);
            gl.glFogfv(GL10.GL_FOG_COLOR, fogColorBuffer);
            gl.glFogf(GL10.GL_FOG_DENSITY, 1f);
            lastFogColor = fc;
            lastFogDistance = end;
        }
    }

    /**
     * Uploads a texture to OpenGL.
     */
    final void uploadTexture(Texture texture) {
        // A texture with neither raw nor zipped texels is flagged as virtualized when the
        // virtualizer's j accepts it; after the upload the virtualizer's i is called for it.
        boolean virtualized = false;
        aj vir;
        if (texture.texels == null && texture.zippedTexels == null && (vir = textureManager.getVirtualizer()) != null && vir.j(texture)) {
            virtualized = true;
        }

        // Only logs a warning; a non-power-of-two texture is still uploaded, with linear filtering
        // and edge clamping.
        if (texture.nPot && !hasExtension("npot")) {
            ac.B("This device doesn't support nPot-textures!", 1);
        }

        int width;
        int height;
        int size;
        int[] tex = texture.texels;
        int type = GL10.GL_UNSIGNED_BYTE;

        // Zipped texels are unpacked through ak.aC when no raw texels exist.
        if (tex == null && texture.zippedTexels != null) {
            tex = ak.aC(texture.zippedTexels);
        }

        height = texture.getHeight();
        width = texture.getWidth();

        if (height != width && gl instanceof o) {
            ac.B("Texture's size is " + width + "/" + height + ", but textures should be square for OpenGL ES2.0! This may result in a black texture!", 1);
        }

        // Four bytes per texel, halved for 16-bit formats: 256x256 needs 262144 bytes, or 131072
        // bytes as 4444/5551. ETC1 textures never take the 16-bit path.
        size = height * width * 4;
        if (texture.etc1) texture.convertTo4444 = false;
        if (texture.convertTo4444) size >>= 1;

        if (ac.isDebugEnabled()) {
            ac.B("Allocating native memory for " + width + "*" + height + " texture(" + texture.bilinear + "/" + texture.etc1 + "/" + (texture.zippedTexels != null) + "/"
                    + texture.isUnicolor + "/" + "): " + size + " bytes!", 3);
        }

        // Little-endian order: an int 0xAABBGGRR is laid out as bytes RR GG BB AA, which GL_RGBA
        // with unsigned bytes reads as R, G, B, A.
        ByteBuffer buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.LITTLE_ENDIAN);
        int e;

        int[] texels = null;

        if (texture.convertTo4444) {
            // Without texel data only the 16-bit type is chosen: 4444 when the texture has alpha,
            // 5551 otherwise. The buffer is zero-filled further down.
            if (tex == null) {
                type = texture.alpha ? GL10.GL_UNSIGNED_SHORT_4_4_4_4 : GL10.GL_UNSIGNED_SHORT_5_5_5_1;
            }
            else {
                // Two 16-bit texels share one int, so half as many ints as pixels.
                texels = new int[(width * height) >> 1];

                if (texture.alpha) {
                    for (int i = 0; i < width * height; i++) {
                        // Takes the top 4 bits of each channel: blue lands in bits 0-3, green in
                        // 4-7 and red in 8-11, and the shift by 4 moves them to R 12-15, G 8-11, B
                        // 4-7 with alpha's top nibble in 0-3. ARGB 0xFF336699 becomes 0x369F.
                        int clr1 = ((tex[i] & 0xff) >> 4) | ((((tex[i] & 0xff00) >> 12) << 4)) | ((((tex[i] & 0xff0000) >> 20) << 8));
                        int clr2 = (tex[i] & 0xff000000) >>> 28;

                        clr1 <<= 4;

                        int color = clr1 | clr2;

                        // Even pixels fill the low half of the int and odd pixels the high half;
                        // in little-endian memory the low half comes first, so pixel order is
                        // kept.
                        if ((i & 1) == 0) {
                            texels[i >> 1] = color;
                        }
                        else {
                            texels[i >> 1] |= (color << 16);
                        }
                    }

                    type = GL10.GL_UNSIGNED_SHORT_4_4_4_4;
                }
                else {
                    for (int i = 0; i < width * height; i++) {

                        // Keeps the top 5 bits of each channel, then the shift by 1 places R in
                        // bits 11-15, G in 6-10 and B in 1-5. ARGB 0x00FF8040 gives R=31, G=16,
                        // B=8, that is 0xFC10.
                        int color = (((tex[i] & 0xff00) >> 11) << 5) | ((tex[i] & 0xff) >> 3) | (((tex[i] & 0xff0000) >> 19) << 10);

                        color <<= 1;

                        // The alpha bit is set when any channel is at least 16, so 0x00FF8040 ends
                        // as 0xFC11, while a near-black texel such as 0x000F0F0F stays
                        // transparent.
                        if (((tex[i]) & 0xffffff & 0xf0f0f0) != 0) color |= 0x01;

                        if ((i & 1) == 0) {
                            texels[i >> 1] = color;
                        }
                        else {
                            texels[i >> 1] |= (color << 16);
                        }

                    }
                    type = GL10.GL_UNSIGNED_SHORT_5_5_5_1;
                }

                buffer.rewind();
                IntBuffer ib = buffer.asIntBuffer();
                ib.put(texels);
            }
        }
        else {

            type = GL10.GL_UNSIGNED_BYTE;

            if (tex != null) {

                texels = new int[width * height];

                for (int i = 0; i < texels.length; i++) {
                    int texel = tex[i];

                    // Swaps the red and blue bytes and keeps green, turning ARGB into 0x00BBGGRR
                    // for the byte layout above; 0xFF102030 becomes 0xFF302010, stored as bytes 10
                    // 20 30 FF.
                    texels[i] = (texel & 0xff00) | ((texel & 0xff) << 16) | ((texel & 0xff0000) >> 16);

                    if (!texture.alpha) {
                        // Without alpha, a texel becomes opaque only when one of its channels is
                        // at least 16; texels darker than that in every channel get alpha 0 and
                        // act as transparent.
                        if (((texel) & 0xffffff & 0xf0f0f0) != 0) texels[i] |= 0xff000000;
                    }
                    else {
                        texels[i] |= tex[i] & 0xff000000;
                    }
                }

                buffer.rewind();
                IntBuffer ib = buffer.asIntBuffer();
                ib.put(texels);
            }
        }

        // Texture storage without source data is filled with zeros, sized in ints for the 16- or
        // 32-bit layout.
        if (tex == null) {
            buffer.rewind();
            IntBuffer ib = buffer.asIntBuffer();
            ib.put(new int[texture.convertTo4444 ? (width * height) >> 1 : width * height]);
        }

        // Slot 1 is used here because callers may already hold slots 0 or 2.
        IntBuffer ti = getIntBuffer(1);
        gl.glGenTextures(1, ti);

        int texID = ti.get(0);

        if (ac.isDebugEnabled()) {
            ac.B("New texture's id is: " + texID, 3);
        }

        // An id of 0 is only logged; the upload continues with that id.
        if (texID == 0) {
            ac.B("Failed to upload texture!", 0);
        }

        // Unit 0 is borrowed for the upload, and its earlier binding is restored afterwards when
        // it was non-zero.
        int oldTex = boundTextures[0];
        bindTexture(0, texID);

        // Non-power-of-two textures and textures without mipmaps use plain linear minification;
        // mipmapped ones use LINEAR_MIPMAP_NEAREST.
        if (texture.nPot) e = GL10.GL_LINEAR;
        else {
            if (!texture.mipmap) e = GL10.GL_LINEAR;
            else {
                e = GL10.GL_LINEAR_MIPMAP_NEAREST;
            }
            // i.bQS upgrades mipmapped non-ETC1 textures to trilinear filtering.
            if (i.bQS && !texture.etc1 && texture.mipmap) e = GL10.GL_LINEAR_MIPMAP_LINEAR;
        }

        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, e);
        if (texture.bilinear) gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        else gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);

        // Repeat wrapping is used only for repeating power-of-two textures; everything else is
        // clamped to the edge.
        int wrapMode = GL10.GL_REPEAT;
        if (!texture.repeat || texture.nPot) {
            wrapMode = GL10.GL_CLAMP_TO_EDGE;
        }

        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, wrapMode);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, wrapMode);

        // True exactly when a mipmapping min filter was chosen above.
        boolean defaultTexture = (e != GL10.GL_LINEAR);

        // The mip chain is built only with a GL11 context, for textures that are neither shadow
        // maps nor non-power-of-two. Otherwise a single level goes straight to glTexImage2D,
        // without offering ETC1 data to the wrapper.
        if (defaultTexture && (gl11 != null) && !texture.isShadowMap && !texture.nPot) {
            long time = System.currentTimeMillis();

            // The GPU path is taken when the driver supports it, i.bQN is off and the texture
            // isn't ETC1; GL_GENERATE_MIPMAP is set before level 0 so the driver builds the chain
            // from that upload.
            if (gpuMipmaps && !i.bQN && !texture.etc1) {
                // GPU mipmap generation
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL11.GL_GENERATE_MIPMAP, 1.0f);
                uploadMipLevel(width, height, type, 0, buffer, texture);
                if (ac.isDebugEnabled()) {
                    ac.B("Mipmaps generated by the GPU in " + (System.currentTimeMillis() - time) + "ms", 3);
                }
            }
            else {
                // CPU mipmap generation
                uploadMipLevel(width, height, type, 0, buffer, texture);
                // The CPU path starts from the converted texels, so the smaller levels have the
                // same packing as level 0.
                generateMipmapsCPU(gl, texture, texID, type, texels);
                if (ac.isDebugEnabled()) {
                    ac.B("Mipmaps generated by the CPU in " + (System.currentTimeMillis() - time) + "ms", 3);
                }
            }
        }
        else {
            // Level 0 only, with RGBA layout and the type chosen above.
            gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA, type, buffer);
        }

        // The id is stored only after all parameters and levels have been set.
        texture.setOpenGLID(rendererId, texID);

        // Rebinding uses bindTexture, so boundTextures[0] again matches GL.
        if (oldTex != 0) {
            bindTexture(0, oldTex);
        }

        if (ac.isDebugEnabled()) {
            ac.B("New texture uploaded: " + texture + " in thread " + Thread.currentThread(), 3);
        }

        uploadedTextures.add(texture);

        // The virtualizer call comes after the texture has been added to uploadedTextures.
        if (virtualized) textureManager.getVirtualizer().i(texture);

    }

    private void uploadMipLevel(int width, int height, int type, int level, ByteBuffer buffer, Texture texture) {
        // Level and type are passed through unchanged; every level is declared as GL_RGBA.
        boolean shaderUpload = texture.etc1 && isShaderMode;
        // ETC1 textures in shader mode are handed to the wrapper first; plain upload if it declines.
        if (!shaderUpload || !gles2Wrapper.a(width, height, type, level, texture.convertTo4444, buffer)) {
            gl.glTexImage2D(GL10.GL_TEXTURE_2D, level, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA, type, buffer);
        }
    }

    /**
     * Each pass halves the previous level and uploads it, starting at level 1; a 4x4 texture gets
     * 2x2 at level 1 and 1x1 at level 2, then stops at 0x0.
     */
    private void generateMipmapsCPU(GL10 gl, Texture texture, int texID, int type, int[] texels) {
        // Build and set mipmaps
        int mipWidth = texture.getWidth();
        int mipHeight = texture.getHeight();
        int level = 1;

        // The sizes passed to the downsamplers are output sizes; the input is always the previous
        // level at twice that size.
        mipWidth >>= 1;
        mipHeight >>= 1;

        int[] tex = texels;

        // The loop goes on while either side is still at least 1.
        while (mipHeight >= 1 || mipWidth >= 1) {

            if (texture.convertTo4444) {

                // We only support the creation of 4444 and 5551 textures
                if (texture.alpha) {
                    tex = downsample16(tex, mipWidth, mipHeight, false);
                }
                else {
                    tex = downsample16(tex, mipWidth, mipHeight, true);
                }

            }
            else {
                tex = downsample32(tex, mipWidth, mipHeight);
            }

            // A fresh little-endian buffer per level matches the byte layout used for level 0.
            ByteBuffer buffer = ByteBuffer.allocateDirect(tex.length * 4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.rewind();
            IntBuffer iBuffer = buffer.asIntBuffer();
            iBuffer.put(tex);

            uploadMipLevel(mipWidth, mipHeight, type, level, buffer, texture);

            level++;

            mipHeight = mipHeight >> 1;
            mipWidth = mipWidth >> 1;
        }
    }

    /**
     * Averages 2x2 blocks of packed 16-bit texels, two per int. width and height are output sizes,
     * so an input row of 2*width pixels spans width ints.
     */
    private static int[] downsample16(int[] in, int width, int height, boolean opaque) {

        // At least one int is returned, even when the output has fewer than two pixels.
        int[] out = new int[Math.max(1, (width * height) >> 1)];

        for (int y = 0; y < height; y++) {

            // outPos counts output ints (two pixels each), and inPos is the first int of input row
            // 2*y.
            int outPos = y * (width >> 1);
            int inPos = (y << 1) * width;

            for (int x = 0; x < width; x++) {

                int out1 = (x >> 1) + outPos;
                // in1 is the int holding input pixels 2x and 2x+1, and in1 + width is the same
                // pair one row lower; together they are the four pixels averaged.
                int in1 = x + inPos;

                if (!opaque) {
                    int c1 = in[in1] & 0xffff;
                    int c2 = (in[in1] & 0xffff0000) >> 16;

                    // Masking before the shift removes the sign-extended upper bits, so the nibble
                    // masks below read correct values.
                    int c3 = in[in1 + width] & 0xffff;
                    int c4 = (in[in1 + width] & 0xffff0000) >> 16;

                    // Each nibble is summed over four pixels and shifted right by 2; red nibbles
                    // 15, 15, 0, 0 average to 30 >> 2 = 7.
                    int r = ((((c1 >>> 12) & 0xf) + ((c2 >>> 12) & 0xf)) + (((c3 >>> 12) & 0xf) + ((c4 >>> 12) & 0xf))) >> 2;
                    r = (r & 0xf) << 12;

                    int g = ((((c1 >> 8) & 0xf) + ((c2 >> 8) & 0xf)) + (((c3 >> 8) & 0xf) + ((c4 >> 8) & 0xf))) >> 2;
                    g = (g & 0xf) << 8;

                    int b = (((c1 >> 4) & 0xf) + ((c2 >> 4) & 0xf)) + (((c3 >> 4) & 0xf) + ((c4 >> 4) & 0xf));
                    b = ((b >> 2) & 0xf) << 4;

                    int a = ((c1 & 0xf) + (c2 & 0xf)) + ((c3 & 0xf) + (c4 & 0xf));
                    a = (a >> 2) & 0xf;

                    // The channels stay at the 4444 positions written by uploadTexture.
                    int result = a | r | g | b;

                    // Even output pixels go in the low half of the int and odd ones in the high
                    // half, as in uploadTexture.
                    if ((x & 1) == 0) {
                        out[out1] = result;
                    }
                    else {
                        out[out1] |= (result << 16);
                    }
                }
                else {

                    int c1 = in[in1] & 0xffff;
                    int c2 = (in[in1] & 0xffff0000) >> 16;

                    int c3 = in[in1 + width] & 0xffff;
                    int c4 = (in[in1 + width] & 0xffff0000) >> 16;

                    // 5551 layout: 5-bit R, G and B at bits 11, 6 and 1 are averaged the same way.
                    int r = ((((c1 >>> 11) & 0x1f) + ((c2 >>> 11) & 0x1f)) + (((c3 >>> 11) & 0x1f) + ((c4 >>> 11) & 0x1f))) >> 2;
                    r = (r & 0x1f) << 11;

                    int g = ((((c1 >> 6) & 0x1f) + ((c2 >> 6) & 0x1f)) + (((c3 >> 6) & 0x1f) + ((c4 >> 6) & 0x1f))) >> 2;
                    g = (g & 0x1f) << 6;

                    int b = (((c1 >> 1) & 0x1f) + ((c2 >> 1) & 0x1f)) + (((c3 >> 1) & 0x1f) + ((c4 >> 1) & 0x1f));
                    b = ((b >> 2) & 0x1f) << 1;

                    // The alpha bit is averaged with truncation, so it stays 1 only when all four
                    // source bits are set: 4 >> 2 = 1, while 3 >> 2 = 0.
                    int a = ((c1 & 0x1) + (c2 & 0x1)) + ((c3 & 0x1) + (c4 & 0x1));
                    a = (a >> 2) & 0x1;

                    int result = a | r | g | b;

                    if ((x & 1) == 0) {
                        out[out1] = result;
                    }
                    else {
                        out[out1] |= (result << 16);
                    }
                }
            }
        }
        return out;
    }

    /**
     * Averages 2x2 blocks of 32-bit texels; width and height are output sizes, and the input is
     * twice as wide.
     */
    private static int[] downsample32(int[] in, int width, int height) {

        int[] out = new int[width * height];

        for (int y = 0; y < height; y++) {

            int outPos = y * width;
            // Start of input row 2*y, whose width is 2*width pixels.
            int inPos = (y << 1) * (width << 1);

            for (int x = 0; x < width; x++) {

                int out1 = x + outPos;
                int in1 = (x << 1) + inPos;

                int c1 = in[in1];
                int c2 = in[in1 + 1];
                // c3 and c4 are the pixels directly below c1 and c2.
                int c3 = in[in1 + (width << 1)];
                int c4 = in[in1 + (width << 1) + 1];

                // Each byte lane is averaged separately and written back to its own bit position,
                // so the byte order from uploadTexture is kept whatever the variable names say;
                // lane values 255, 255, 0, 0 give 510 >> 2 = 127.
                int r = ((((c1 >> 8) & 0xff) + ((c2 >> 8) & 0xff)) + (((c3 >> 8) & 0xff) + ((c4 >> 8) & 0xff))) >> 2;
                r = (r & 0xff) << 8;

                int g = ((((c1 >> 16) & 0xff) + ((c2 >> 16) & 0xff)) + (((c3 >> 16) & 0xff) + ((c4 >> 16) & 0xff))) >> 2;
                g = (g & 0xff) << 16;

                int b = (((c1 >>> 24) & 0xff) + ((c2 >>> 24) & 0xff)) + (((c3 >>> 24) & 0xff) + ((c4 >>> 24) & 0xff));
                b = ((b >> 2) & 0xff) << 24;

                int a = ((c1 & 0xff) + (c2 & 0xff)) + ((c3 & 0xff) + (c4 & 0xff));
                a = (a >> 2) & 0xff;

                out[out1] = a | g | r | b;
            }
        }

        return out;
    }

    /**
     * The cached flag keeps repeated begin and end cycles from re-issuing the same GL call.
     */
    private final void enableDepthTest() {
        if (!depthTestEnabled) {
            gl.glEnable(GL10.GL_DEPTH_TEST);
            depthTestEnabled = true;
        }
    }

    private final void disableDepthTest() {
        if (depthTestEnabled) {
            gl.glDisable(GL10.GL_DEPTH_TEST);
            depthTestEnabled = false;
        }
    }

    /**
     * Sets up the color buffer for rendering.
     */
    private void setColorPointer() {
        // Four 16.16 fixed-point components per vertex, 16 bytes apart.
        gl.glColorPointer(4, GL10.GL_FIXED, 16, colorBuffer);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
    }

    /**
     * Set after swapBuffers, line drawing and at the start of renderVisList, when the array
     * pointers may have been changed; bindVertexArrays then sets the batch pointers again.
     */
    private boolean clientStateDirty = false;

    /**
     * Binds vertex arrays for rendering.
     */
    private final void bindVertexArrays() {
        // Does nothing until vertexBuffer exists. Unit 0's texcoord pointer is set through
        // glClientActiveTexture, and the active-unit cache is reset first.
        if (clientStateDirty) {
            if (vertexBuffer != null) {
                gl.glVertexPointer(3, GL10.GL_FIXED, 12, vertexBuffer);
                gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
                // Normals are not supplied for blits, so the normal array is turned off.
                gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
                resetActiveTexture();
                gl.glClientActiveTexture(GL10.GL_TEXTURE0);
                gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
                gl.glTexCoordPointer(2, GL10.GL_FIXED, 8, texCoordBuffer);
                clientStateDirty = false;
            }
        }
    }

    /**
     * Prepares the renderer for painting at least one primitive.
     */
    private void setupRenderState(FrameBuffer buffer, boolean trans, boolean transMode) {

        // Without a world, a bare World is created so the camera's FOV scaling and the projection
        // exist for blits.
        if (myWorld == null) {
            myWorld = new World();
            int width = buffer.getWidth();
            int height = buffer.getHeight();
            myWorld.getCamera().calcFOV(width, height);
            updateProjection(myWorld, buffer);
        }

        // For a transparent blit while blending is off, anything already batched is drawn first,
        // since it was meant to be drawn unblended.
        if (trans) {
            if (!stateActive || !blendActive) {
                if (stateActive) {
                    flushBatch();
                }
                lastBlendMode = transMode;
                setBlendMode(transMode ? 1 : 0);
                blendActive = true;
            }
        }

        // On the first blit the current RGB scale is saved and set to 1, and depth testing is
        // turned off so blits draw over the scene.
        if (!stateActive) {
            savedStage = currentTexEnv;
            if (myWorld != null) setTexEnvMode(1);
            disableDepthTest();
            stateActive = true;
        }
        else {
            // An opaque blit after transparent ones flushes them and turns blending off.
            if (blendActive && !trans) {
                flushBatch();
                gl.glDisable(GL10.GL_BLEND);
                blendActive = false;
            }
            // Switching between alpha and additive blending also needs a flush, because one batch
            // is drawn with one blend mode.
            if (blendActive && trans && (transMode != lastBlendMode)) {
                flushBatch();
                lastBlendMode = transMode;
                setBlendMode(transMode ? 1 : 0);
            }
        }
    }

    /**
     * Ends a rendering state that has been started.
     */
    public void endRenderState() {
        // Only acts when a blit state is open: it draws the pending batch, puts back the saved RGB
        // scale, turns blending off and turns depth testing back on.
        if (stateActive) {
            flushBatch();
            if (myWorld != null) {
                // Restore stage settings
                if (savedStage != currentTexEnv) {
                    setTexEnvMode(savedStage);
                }
            }

            if (blendActive) {
                gl.glDisable(GL10.GL_BLEND);
                blendActive = false;
            }

            enableDepthTest();
            stateActive = false;
        }

    }

    /**
     * hashCode of the last world applied; a different value counts as a new world for fog
     * purposes.
     */
    private int lastWorldHash = 0;

    /**
     * Applies a world's state to the renderer.
     */
    private void applyWorldState(World world) {
        // Stage 0's RGB scale follows the world's light setting.
        setTexEnvMode(world.lights.rgbScale);

        int hash = world.hashCode();
        boolean first = false;

        // A new world applies its fog at once if it uses fog, even when fogModeChanged is 0.
        if (hash != lastWorldHash) {
            first = world.useFogging;
            lastWorldHash = hash;
        }

        // fogModeChanged 1 applies fog and 2 removes it; both are reset to 0 once handled.
        if ((world.fogModeChanged == 1) || first) {
            setFog(world.fogStart, world.fogDistance, world.fogColorR, world.fogColorG, world.fogColorB);
            world.fogModeChanged = 0;
        }
        else if (world.fogModeChanged == 2) {
            resetFog();
            world.fogModeChanged = 0;
        }
    }

    /**
     * Updates the texture that is used for blitting pixel arrays.
     */
    private void updateDynamicTexture(int[] pixels, int width, int height) {
        // After a size change, the old GL texture is unloaded and a new Texture is marked for
        // delete-and-upload carrying the old id, so addSprite re-uploads it before drawing.
        if (dynamicTexture != null) {
            int id = dynamicTexture.getOpenGLID(rendererId);
            if (cachedWidth != width || cachedHeight != height) {
                unloadTexture(dynamicTexture);
                dynamicTexture = new Texture(pixels, width, height, true);
                dynamicTexture.setMarker(rendererId, Texture.MARKER_DELETE_AND_UPLOAD);
                dynamicTexture.setOpenGLID(rendererId, id);

            }
            else if (!i.bQU) {
                dynamicTexture.refill(pixels, width, height);
                dynamicTexture.setMarker(rendererId, Texture.MARKER_DELETE_AND_UPLOAD);
                dynamicTexture.setOpenGLID(rendererId, id);
            }
        }
        else {
            // The first call only builds the texture; addSprite uploads it since it has no id.
            dynamicTexture = new Texture(pixels, width, height, true);
        }

        cachedWidth = width;
        cachedHeight = height;
    }

    private final void allocateBuffers() {

        // Nothing is allocated before initialization. Sizes follow BATCH_SIZE: 9600 bytes of
        // colors, 7200 of positions and 4800 of texcoords, and the index array holds 600 shorts.
        if (initialized) {
            // Allocate buffers
            colorBuffer = ByteBuffer.allocateDirect(BATCH_SIZE * 16).order(ByteOrder.nativeOrder()).asIntBuffer();

            vertexBuffer = ByteBuffer.allocateDirect(BATCH_SIZE * 12).order(ByteOrder.nativeOrder()).asIntBuffer();
            gl.glColorPointer(4, GL10.GL_FIXED, 16, colorBuffer);
            gl.glVertexPointer(3, GL10.GL_FIXED, 12, vertexBuffer);
            gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

            texCoordBuffer = ByteBuffer.allocateDirect(BATCH_SIZE * 8).order(ByteOrder.nativeOrder()).asIntBuffer();
            gl.glTexCoordPointer(2, GL10.GL_FIXED, 8, texCoordBuffer);

            // The direct buffer has room for more shorts than indexArray, so a full index array
            // always fits.
            indexBuffer = ByteBuffer.allocateDirect(BATCH_SIZE * 4).order(ByteOrder.nativeOrder()).asShortBuffer();

            // Pointers are set here once; bindVertexArrays sets them again after other code has
            // changed them.
            vboAllocated = true;

            colorArray = new int[BATCH_SIZE * 4];

            vertexArray = new int[BATCH_SIZE * 3];

            texCoordArray = new int[BATCH_SIZE * 2];

            indexArray = new short[BATCH_SIZE];
        }
    }

    /**
     * Renders a batch of primitives.
     */
    private void flushBatch() {
        // Does nothing before allocation or when the batch is empty.
        if ((colorBuffer != null) && (indexCount != 0)) {
            colorBuffer.rewind();
            colorBuffer.put(colorArray, 0, colorCount);
            colorBuffer.rewind();

            vertexBuffer.rewind();
            vertexBuffer.put(vertexArray, 0, vertexCount);
            vertexBuffer.rewind();

            texCoordBuffer.rewind();
            texCoordBuffer.put(texCoordArray, 0, texCoordCount);
            texCoordBuffer.rewind();

            indexBuffer.rewind();
            indexBuffer.put(indexArray, 0, indexCount);
            indexBuffer.rewind();

            clearShader();

            flushShader();

            // Fog is off while the batch draws, so 2D overlays are not fogged; it goes back on
            // afterwards when fogEnabled is set.
            if (fogEnabled) {
                gl.glDisable(GL10.GL_FOG);
            }

            getShader();
            bindVertexArrays();
            setColorPointer();

            // Draws all batched sprites as indexed triangles with the texture currently on unit 0.
            gl.glDrawElements(GL10.GL_TRIANGLES, indexCount, GL10.GL_UNSIGNED_SHORT, indexBuffer);

            clearShader();
            flushShader();

            if (fogEnabled) gl.glEnable(GL10.GL_FOG);

            // All counters go back to 0, so the next sprite starts at vertex 0.
            colorCount = 0;
            vertexCount = 0;
            texCoordCount = 0;
            indexCount = 0;
            batchTriangles = 0;
        }
    }

    /**
     * Adds a textured quad to the current batch.
     */
    private void addSprite(FrameBuffer buffer, Texture tex, float x, float y, int w, int h, int x0,
            int y0, boolean colored, int destWidth, int destHeight, int transValue, int red, int green, int blue) {

        // Nothing is queued before initialization or without a world.
        if (!initialized) return;

        if (myWorld == null) return;

        Camera cam = myWorld.getCamera();
        float scalex = cam.scaleX;
        float scaley = cam.scaleY;

        if (!vboAllocated) allocateBuffers();

        disableStages();
        setTexEnv(0, TEX_ENV_MODES[0]);

        // The quad is drawn at depth -1.00002. When i.bQO is off and the near plane is below 1, it
        // moves to just past the near plane, so a near plane of 0.5 gives -0.5002.
        float zval = -1.00002f;

        if (!i.bQO) {
            if (i.nearPlane < 1f) zval = -i.nearPlane - 0.0002f;
        }

        float texHeight = tex.getHeight();
        float texWidth = tex.getWidth();
        int oldTex;
        int texID = tex.getOpenGLID(rendererId);
        // A texture without an id, or one marked for delete-and-upload, has its old GL texture
        // deleted and is uploaded again.
        if (texID == 0 || (tex.getMarker(rendererId) == Texture.MARKER_DELETE_AND_UPLOAD)) {
            tex.setMarker(rendererId, Texture.MARKER_NOTHING);
            if (texID != 0) {
                IntBuffer ti = getIntBuffer(2);
                ti.put(texID);
                ti.flip();
                gl.glDeleteTextures(1, ti);
            }

            uploadTexture(tex);
            texID = tex.getOpenGLID(rendererId);
        }
        oldTex = boundTextures[0];
        // One batch draws with one texture, so a different texture flushes what is queued before
        // binding.
        if (texID != oldTex) {
            flushBatch();
            bindTexture(0, texID);
        }

        float alpha;
        // Colored blits get alpha i.bQL + transValue * i.bQM, capped at 1.
        if (colored) {
            alpha = i.bQL + transValue * i.bQM;
            if (alpha > 1) alpha = 1;
        }
        else {
            // Plain blits are drawn at source size in white with alpha 1.
            destWidth = w;
            destHeight = h;
            alpha = 1f;
            red = 255;
            green = 255;
            blue = 255;
        }

        // Texture coordinates are pixel positions divided by the texture size; x=64, w=32 on a
        // 256-wide texture give u from 0.25 to 0.375.
        float fu1 = (1f / texWidth) * x;
        float fv1 = (1f / texHeight) * y;

        float fu2 = (1f / texWidth) * (x + w);
        float fv2 = (1f / texHeight) * (y + h);

        // Checked again after the texture and batch work above, before any vertices are written.
        if (myWorld == null || buffer == null) {
            return;
        }

        // z.a fills tmpVec1 and tmpVec2 from the top-left corner (x0, y0) and the bottom-right
        // corner (x0 + destWidth, y0 + destHeight), using the camera's scale.
        z.a(scalex, scaley, buffer, x0, y0, 1f, tmpVec1);
        z.a(scalex, scaley, buffer, x0 + destWidth, y0 + destHeight, 1f, tmpVec2);

        // Flushes first when another 6 indices would pass the limit.
        if (batchTriangles >= BATCH_SIZE - 6) {
            flushBatch();
        }

        int[] ca = colorArray;
        int[]  va = vertexArray;
        int[]  tca = texCoordArray;
        short[]  ia = indexArray;

        // Colors are 16.16 fixed point, so shifting a 0..255 channel by 8 gives channel/256; 255
        // becomes 65280, just under 1.0.
        int r = red << 8;
        int g = green << 8;
        int bb = blue << 8;
        // Alpha 1.0 becomes 65536 and 0.5 becomes 32768.
        float alphaF = alpha * (65536);
        int al = (int) alphaF;

        ca[colorCount++] = r;
        ca[colorCount++] = g;
        ca[colorCount++] = bb;
        ca[colorCount++] = al;
        ca[colorCount++] = r;
        ca[colorCount++] = g;
        ca[colorCount++] = bb;
        ca[colorCount++] = al;
        ca[colorCount++] = r;
        ca[colorCount++] = g;
        ca[colorCount++] = bb;
        ca[colorCount++] = al;
        ca[colorCount++] = r;
        ca[colorCount++] = g;
        ca[colorCount++] = bb;
        ca[colorCount++] = al;

        // Corner coordinates become 16.16 fixed point, with y negated.
        int ax = (int) (tmpVec1.x * 65536);
        int bx = (int) (tmpVec2.x * 65536);
        int ay = (int) (-tmpVec1.y * 65536);
        int by = (int) (-tmpVec2.y * 65536);
        int az = (int) (zval * 65536);

        // Vertex order is bottom-left, bottom-right, top-left, top-right, using the two corners.
        va[vertexCount++] = ax;
        va[vertexCount++] = by;
        va[vertexCount++] = az;
        va[vertexCount++] = bx;
        va[vertexCount++] = by;
        va[vertexCount++] = az;
        va[vertexCount++] = ax;
        va[vertexCount++] = ay;
        va[vertexCount++] = az;
        va[vertexCount++] = bx;
        va[vertexCount++] = ay;
        va[vertexCount++] = az;

        // The texcoords follow the same order as the vertices, with v2 on the first two vertices.
        int su1 = (int) (fu1 * 65536);
        int su2 = (int) (fu2 * 65536);
        int sv1 = (int) (fv1 * 65536);
        int sv2 = (int) (fv2 * 65536);

        tca[texCoordCount++] = su1;
        tca[texCoordCount++] = sv2;
        tca[texCoordCount++] = su2;
        tca[texCoordCount++] = sv2;
        tca[texCoordCount++] = su1;
        tca[texCoordCount++] = sv1;
        tca[texCoordCount++] = su2;
        tca[texCoordCount++] = sv1;

        // vertexCount already includes this quad's 12 ints, so this is the index of its first
        // vertex; the second sprite in a batch gives (24 - 12) / 3 = 4.
        short vindex = (short) ((vertexCount - 12) / 3);

        // Two triangles v, v+1, v+2 and v+2, v+3, v+1; for v=4 that is 4, 5, 6, 6, 7, 5.
        ia[indexCount++] = vindex;
        ia[indexCount++] = ++vindex;
        ia[indexCount++] = ++vindex;
        ia[indexCount++] = vindex;
        ia[indexCount++] = ++vindex;
        ia[indexCount++] = (short) (vindex - 2);

        batchTriangles += 6;
    }

    /**
     * Unloads all texture data.
     */
    public void unloadAllTextures() {
        // Everything uploaded is queued and unloaded at once; textures without an id are skipped
        // there.
        texturesToUnload.addAll(uploadedTextures);
        unloadPendingTextures();

        uploadedTextures.clear();
        ac.log("All texture data unloaded from gpu!");
    }

    void refreshTexture(Texture tex) {
        synchronized (this) {
            // Only a texture without an id is uploaded, and never the render target, whose content
            // comes from frame buffer copies.
            if (tex.getOpenGLID(rendererId) == 0) {
                if (tex != renderTarget) {
                    tex.setMarker(rendererId, Texture.MARKER_NOTHING);
                    uploadTexture(tex);
                }
            }
        }
    }

    /**
     * Unloads all data for textures that have been queued for unloading.
     */
    private void unloadPendingTextures() {
        // The size check happens before taking the lock; the iteration and clearing run under it.
        if (texturesToUnload.size() > 0) {
            synchronized (this) {
                for (Texture texture : texturesToUnload) {
                    // For each texture that has an id, the wrapper is told first when it exists,
                    // then the GL texture is deleted and the texture's ids for this renderer are
                    // cleared.
                    if (texture.getOpenGLID(rendererId) != 0) {
                        if (gles2Wrapper != null) {
                            gles2Wrapper.a(texture);
                        }
                        unloadTexture(texture);
                        texture.clearIDs(rendererId);
                    }
                }
                texturesToUnload.clear();
            }
        }
    }

    /**
     * Returns the maximum number of concurrent texture stages that can be used for multitexturing.
     */
    private final int getMaxTextureStages() {

        // Reserves 16 ints for the query result; only the first is read.
        IntBuffer units = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_UNITS, units);
        int max = units.get(0);
        // Capped at 4 to match TEXTURE_UNITS.
        if (max > 4) max = 4;
        return max;
    }

    /**
     * Enables a texture environment for a specific stage.
     */
    private final void enableStageTexEnv(int stage) {
        // Stage 0 starts with modulate and counts as set up.
        enableStage(stage, TEX_ENV_MODES[0]);
    }

    /**
     * Sets the viewport to the frame buffer's area.
     */
    void setRenderTargetViewport(FrameBuffer currentBuffer) {

        // Until set, the stored viewport is taken from the frame buffer's full size; once filled,
        // the stored values are reused on later calls.
        if ((viewportX == 0) && (viewportWidth == 0)) {
            viewportX = 0;
            viewportY = 0;
            viewportWidth = currentBuffer.getWidth();
            viewportHeight = currentBuffer.getHeight();
        }
        gl.glViewport(viewportX, viewportY, viewportWidth, viewportHeight);

    }

    /**
     * Sets the viewport to the render target's area.
     */
    private void setViewportRect(FrameBuffer currentBuffer) {
        // The target area lies at the top of the frame buffer, since GL rows count from the
        // bottom: with 800x480 and a 256x256 target, the viewport covers rows 224 to 480.
        renderTargetOffsetY = currentBuffer.getHeight() - renderTarget.getHeight();
        gl.glViewport(0, renderTargetOffsetY, renderTarget.getWidth(), renderTarget.getHeight());
    }

    /**
     * Sets the scissor to avoid rendering outside a certain area.
     */
    private void setScissor(FrameBuffer currentBuffer, Texture target, int viewPortX, int viewPortY, int viewPortWidth, int viewPortHeight) {

        // Starts from the render target's area at the top of the buffer; -1 in any argument means
        // that bound is not given, and any given value turns the scissor on.
        int x = 0, y = currentBuffer.getHeight() - target.getHeight(), w = target.getWidth(), h = target.getHeight();
        if (viewPortX != -1) {
            x += viewPortX;
            scissorEnabled = true;
        }
        if (viewPortY != -1) {
            y += viewPortY;
            scissorEnabled = true;
        }

        // Width and height are reduced by offset plus size; for a 256-wide target with x=0 and
        // width 100, w becomes 156.
        if (viewPortWidth != -1) {
            w -= (viewPortX + viewPortWidth);
            scissorEnabled = true;
        }

        if (viewPortHeight != -1) {
            h -= (viewPortY + viewPortHeight);
            scissorEnabled = true;
        }
        // Negative results are clamped to 0 before glScissor.
        if (scissorEnabled) {
            gl.glEnable(GL10.GL_SCISSOR_TEST);
            if (x < 0) x = 0;
            if (w < 0) w = 0;
            if (y < 0) y = 0;
            if (h < 0) h = 0;
            gl.glScissor(x, y, w, h);
        }
    }

    private void disableScissor() {
        // Only turns the test off when setScissor turned it on.
        if (scissorEnabled) {
            gl.glDisable(GL10.GL_SCISSOR_TEST);
            scissorEnabled = false;
        }
    }

    /**
     * Ends the current 2D render state.
     *
     */
    public void endPainting() {
        endRenderState();
    }

    /**
     * Blits a texture to the current frame buffer.
     */
    public void blitTexture(Texture tex, FrameBuffer buffer, int sourceX, int sourceY, int destX, int destY, int width, int height, boolean trans) {
        // Opaque and alpha-blended blits go through the same batch; trans only chooses whether
        // blending is on.
        setupRenderState(buffer, trans, false);
        addSprite(buffer, tex, sourceX, sourceY, width, height, destX, destY, false, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Blits a texture to the current frame buffer with scaling, transparency and an additional color.
     */
    public void blitTextureClipped(Texture tex, FrameBuffer buffer, int sourceX, int sourceY, int destX, int destY, int width, int height, boolean additive,
            boolean transparent, int destWidth, int destHeight, int transValue, int red, int green, int blue) {
        // Any transValue above -1 makes the blit blended, and additive picks the blend mode.
        setupRenderState(buffer, transValue > -1, additive);
        addSprite(buffer, tex, sourceX, sourceY, width, height, destX, destY, true, destWidth, destHeight, transValue, red, green, blue);
    }

    /**
     * Blits a pixel array to the current frame buffer.
     */
    public void blitPixels(int[] pixels, FrameBuffer buffer, int sourceX, int sourceY, int destX, int destY, int width,
            int height, boolean trans, int pixelsWidth, int pixelsHeight) {

        setupRenderState(buffer, trans, false);
        // The pixel array goes into the dynamic texture first, then is drawn like a texture blit.
        updateDynamicTexture(pixels, pixelsWidth, pixelsHeight);
        addSprite(buffer, dynamicTexture, sourceX, sourceY, width, height, destX, destY, false, 0, 0, 0, 0, 0, 0);
    }

    /**
     * The projection is updated on every call; fog state is queued for change only when the world
     * differs from the previous one.
     */
    public void setWorld(World world, FrameBuffer fb) {
        World oldWorld = myWorld;
        myWorld = world;
        updateProjection(world, fb);
        // A new world queues fog on (1) or off (2) according to its useFogging, so applyWorldState
        // sets or clears fog.
        if (world != oldWorld) {
            if (world.useFogging) {
                world.fogModeChanged = 1;
            }
            else {
                world.fogModeChanged = 2;
            }
        }
        applyWorldState(world);
        // Queued texture deletions are handled here, once per world change or frame.
        unloadPendingTextures();
    }

    private List<Integer> vboIds = new ArrayList<Integer>();

    /**
     * Draws pending blits, copies the frame into the render target if one is set, and marks client
     * arrays for re-binding.
     */
    public void swapBuffers() {
        endRenderState();

        copyFrameBufferToTexture();

        clientStateDirty = true;
    }

    /**
     * Clears all buffers.
     *
     */
    public void clear(RGBColor col) {
        endRenderState();

        // The scissor is lifted during glClear so the whole buffer is cleared, then restored.
        if (scissorEnabled && scissorAllowed) {
            gl.glDisable(GL10.GL_SCISSOR_TEST);
        }

        int buffers = GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT;

        if (i.bRk == 2) buffers |= 0x8000; // GL_COVERAGE_BUFFER_BIT_NV

        // A null color clears to transparent black.
        if (col != null) {
            float r = col.getNormalizedRed();
            float g = col.getNormalizedGreen();
            float b = col.getNormalizedBlue();
            float alpha = col.getNormalizedAlpha();
            gl.glClearColor(r, g, b, alpha);
        }
        else {
            gl.glClearColor(0f, 0f, 0f, 0f);
        }
        gl.glClear(buffers);

        if (scissorEnabled && scissorAllowed) {
            gl.glEnable(GL10.GL_SCISSOR_TEST);
        }
    }

    /**
     * Clears just the z buffer.
     */
    public void clearZBufferOnly() {
        endRenderState();

        if (scissorEnabled && scissorAllowed) {
            gl.glDisable(GL10.GL_SCISSOR_TEST);
        }

        // Only depth is cleared; color and the scissor state are untouched afterwards.
        int buffers = GL10.GL_DEPTH_BUFFER_BIT;

        gl.glClear(buffers);

        if (scissorEnabled && scissorAllowed) {
            gl.glEnable(GL10.GL_SCISSOR_TEST);
        }
    }

    /**
     * Clears just the color buffer.
     */
    public void clearColorBufferOnly(RGBColor col) {
        endRenderState();

        if (scissorEnabled && scissorAllowed) {
            gl.glDisable(GL10.GL_SCISSOR_TEST);
        }

        int buffers = GL10.GL_COLOR_BUFFER_BIT;
        if (i.bRk == 2) buffers |= 0x8000; // GL_COVERAGE_BUFFER_BIT_NV

        if (col != null) {
            float r = col.getNormalizedRed();
            float g = col.getNormalizedGreen();
            float b = col.getNormalizedBlue();
            float alpha = col.getNormalizedAlpha();
            gl.glClearColor(r, g, b, alpha);
        }
        else {
            gl.glClearColor(0f, 0f, 0f, 0f);
        }
        gl.glClear(buffers);

        if (scissorEnabled && scissorAllowed) {
            gl.glEnable(GL10.GL_SCISSOR_TEST);
        }
    }

    public void readPixels(FrameBuffer buff, int[] pixels2) {
        endRenderState();

        int width = buff.getWidth();
        int height = buff.getHeight();
        int pixelCount = width * height;
        int size = pixelCount << 2;
        // The read buffer is reallocated only when the frame size in bytes changes.
        if (readBuffer == null || size != readBufferSize) {
            readBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()).asIntBuffer();
            readBufferSize = size;
        }
        // RGBA bytes read into ints in native order; on a little-endian device each int reads as
        // 0xAABBGGRR.
        gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, readBuffer);
        for (int i = 0; i < pixelCount; i++) {
            int rgb = readBuffer.get(i);
            // Swaps the red and blue bytes, turning 0xAABBGGRR into 0xAARRGGBB; pixels2 must hold
            // at least width * height ints.
            pixels2[i] = (rgb & 0xff00ff00) | ((rgb & 0xff) << 16) | ((rgb >> 16) & 0xff);
        }

        // Flip the image vertically
        for (int y = 0; y < (height >> 1); y++) {
            // Rows are swapped pairwise because GL returns the bottom row first; with 5 rows, 0
            // swaps with 4 and 1 with 3, and row 2 stays.
            int pos1 = y * width;
            int pos2 = ((height - 1) - y) * width;
            for (int x = 0; x < width; x++) {
                int f1 = pos1 + x;
                int f2 = pos2 + x;
                int tex1 = pixels2[f1];
                int tex2 = pixels2[f2];
                pixels2[f1] = tex2;
                pixels2[f2] = tex1;
            }
        }
    }

    /**
     * Sets the viewport that will be used for rendering.
     */
    public void setViewportRect(int x, int y, int width, int height) {
        // While a render target is set, the viewport is left as setRenderTarget placed it.
        endRenderState();
        if (renderTarget == null) {
            gl.glViewport(x, y, width, height);
        }
    }

    public void startPainting() {
        endRenderState();
        // The listener is called only after pending blits have been drawn.
        if (paintListener != null && notifyPainting) {
            paintListener.startPainting();
        }
    }

    /**
     * Ends the painting of the current frame.
     *
     */
    public void finishPainting() {
        endRenderState();
        // Bindings are forgotten at frame end, so the next frame binds every texture afresh.
        resetBoundTextures();
        if (paintListener != null && notifyPainting) {
            paintListener.finishedPainting();
        }
    }

    /**
     * Renders a render pass in the current frame buffer.
     *
     */
    public void renderPass(FrameBuffer buffer, t renderPass) {
        endRenderState();
        // Pending blits are drawn before the pass changes texture state.
        processPass(buffer, renderPass);
    }

    /**
     * Disposes a render pass.
     *
     * @param pass
     *            the pass to dispose
     */
    public void disposePass(t pass) {
        endRenderState();
        pass.dispose();

    }

    /**
     * Sets a texture as the new render output (if not null) or the FrameBuffer.
     *
     * @param tex
     *            the Texture to use as a render target or null to switch back to the frame buffer
     */
    public void setRenderTarget(Texture tex, FrameBuffer buffer, int x, int y, int w, int h, boolean clear) {

        // Pending blits go to the old target before switching.
        endRenderState();

        renderTarget = tex;

        if (renderTarget != null) {
            setScissor(buffer, renderTarget, x, y, w, h);
        }
        else {
            disableScissor();
        }

        // In shader mode with i.bRn set, the wrapper takes over the target switch, and the
        // viewport and color mask are left alone.
        if (isShaderMode && i.bRn) {
            gles2Wrapper.a(renderTarget, this, buffer);
            return;
        }

        // Switching back to the frame buffer restores its viewport and enables writes to all color
        // channels.
        if (renderTarget == null) {

            setRenderTargetViewport(buffer);
            gl.glColorMask(true, true, true, true);
        }
        else {
            setViewportRect(buffer);
        }

    }

    private void updateProjection(World world, FrameBuffer buffer) {
        Camera cam = world.getCamera();
        float fov = cam.getFOV();
        // The frustum is rebuilt when the FOV, far plane, near plane (only while i.bQO is off) or
        // i.bQv differ from the last build.
        if ((fov != lastFov) || (i.farPlane != lastFarPlane)
                || (!i.bQO && (i.nearPlane != lastNearPlane)) || (i.bQv != lastScaleAspect)) {
            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();
            // x holds the height and y the width, used for the aspect ratio below.
            float x = buffer.getHeight();
            float y = buffer.getWidth();
            // With a render target, the buffer's virtual size is used when both sides are
            // positive; otherwise the target's own size.
            if (buffer.renderTarget != null) {
                if ((buffer.virtualHeight > 0) && (buffer.virtualWidth > 0)) {
                    x = buffer.virtualHeight;
                    y = buffer.virtualWidth;
                }
                else {
                    x = buffer.renderTarget.height;
                    y = buffer.renderTarget.width;
                }
            }
            float hfov = fov;
            // With i.bQv, the vertical extent is the horizontal one times height/width; FOV 1.25
            // on 800x480 gives 0.75. A camera y-FOV other than -1 replaces it.
            float vfov = i.bQv ? hfov * (x / y) : hfov;
            if (cam.getYFOV() != -1) {
                vfov = cam.getYFOV();
            }

            float zFarPlane = i.farPlane;
            // With i.bQO set, the near plane is fixed at 1; otherwise the configured near plane is
            // used and the extents below are scaled by it.
            float zNearPlane = i.bQO ? 1 : i.nearPlane;

            if (!i.bQO) {
                hfov *= i.nearPlane;
                vfov *= i.nearPlane;
            }

            // The frustum is symmetric; in the example with near plane 1 it spans ±0.625
            // horizontally and ±0.375 vertically.
            gl.glFrustumf(-hfov * 0.5f, hfov * 0.5f, -vfov * 0.5f, vfov * 0.5f, zNearPlane, zFarPlane);
            // Stores a combined value of both extents rather than the camera FOV that is compared
            // above.
            lastFov = hfov + (vfov * 100);
            lastFarPlane = i.farPlane;
            lastNearPlane = i.nearPlane;
            lastScaleAspect = i.bQv;

        }
    }

    /**
     * Sets up the camera's view matrix and the line shader for rendering polylines.
     */
    public void beginWorldRender(World world) {
        // Pending blits and shader state are flushed, and lighting, culling and normalize are
        // turned off, before lines are drawn.
        endRenderState();
        clearShader();
        flushShader();
        disableFixedFunctionState();
        Camera cam = world.getCamera();

        // The view matrix translates by the negated camera position and then applies the camera
        // rotation converted to GL convention.
        tmpMat.setTo(cam.getBack());
        tmpMat.transformToGL();
        viewMatrix.setIdentity();
        viewMatrix.translate(-cam.backBx, -cam.backBy, -cam.backBz);
        viewMatrix.matMul(tmpMat);
        useLineShader();
        bindVertexArrays();
        modelViewDump = viewMatrix.fillDump(modelViewDump);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        // The modelview matrix is pushed here and popped in endWorldRender, so the two calls must
        // be paired.
        gl.glPushMatrix();
        gl.glLoadIdentity();
        gl.glLoadMatrixf(modelViewDump, 0);
        if (!isShaderMode) {
            gl.glDisable(GL10.GL_TEXTURE_2D);
        }
        // Lines use only positions: texcoord and normal arrays are off, texturing is off in
        // fixed-function mode, and extra stages are disabled.
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
        disableStages();
    }

    /**
     * Restores the render state after the polylines have been drawn.
     */
    public void endWorldRender() {
        // Resets line width, pops the view matrix pushed in beginWorldRender and turns texturing
        // back on in fixed-function mode.
        gl.glLineWidth(1f);
        clearShader();
        flushShader();
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glPopMatrix();
        if (!isShaderMode) {
            gl.glEnable(GL10.GL_TEXTURE_2D);
        }
        getShader();
        // drawPolyline replaced the vertex pointer, so the batch arrays are marked for re-binding
        // and bound at once.
        clientStateDirty = true;
        bindVertexArrays();
    }

    /**
     * Renders a polyline.
     */
    public void drawPolyline(Polyline line) {
        // Vertices are read as 3 floats each, 12 bytes apart, and drawn as one connected line
        // strip of getLength points.
        Buffer pData = line.getData();
        pData.rewind();
        RGBColor col = line.getColor();
        setColor(col);
        // Blending is turned on only for colors with alpha below 255, using the line's mode (0
        // alpha, 1 additive), and turned off after drawing.
        if (col.alpha < 255) setBlendMode(line.getTransparencyMode());
        getShader();
        gl.glLineWidth(line.getWidth());
        gl.glVertexPointer(3, GL10.GL_FLOAT, 12, line.getData());
        gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, line.getLength());
        if (col.alpha < 255) {
            disableBlend();
        }
    }

    private void setColor(RGBColor col) {
        // Fixed-function mode sets the current color; shader mode writes it into the line shader's
        // "color" uniform.
        if (!isShaderMode) {
            gl.glColor4f(col.getNormalizedRed(), col.getNormalizedGreen(), col.getNormalizedBlue(), col.getNormalizedAlpha());
        }
        else {
            colorUniform[0] = col.getNormalizedRed();
            colorUniform[1] = col.getNormalizedGreen();
            colorUniform[2] = col.getNormalizedBlue();
            colorUniform[3] = col.getNormalizedAlpha();
            // The array is reused for every call, and the values are handed to the shader's d
            // method.
            lineShader.d("color", colorUniform);
        }
    }

    private void useLineShader() {
        if (!isShaderMode) return;
        // The line shader is built on its first use and reused afterwards; it passes the uniform
        // color through to every fragment.
        if (lineShader == null) {
            String vShader = "uniform mat4 modelViewProjectionMatrix; uniform vec4 color; attribute vec4 position; varying vec4 col; void main() {\tcol=color; gl_Position = modelViewProjectionMatrix * position; }";
            String fShader = "precision lowp float; varying vec4 col; void main() { gl_FragColor=col; }";
            lineShader = new r(vShader, fShader);
        }
        setShader(lineShader);
    }

    private r lineShader = null;

    float[] colorUniform = new float[4];

    /**
     * Renders a VisList.
     */
    public void renderVisList(VisList visList, int min, int max, FrameBuffer buffer, World world) {
        // Resets g.bPx, the active-unit cache and the client array state, since other code may
        // have changed the GL state since the last call.
        g.bPx = null;
        activeTextureUnit = -1;
        clientStateDirty = true;
        if (initialized) {

            resetShader();
            endRenderState();
            enableFixedFunctionState();

            // -9999 in every stage's cache makes the first object count as changed.
            int[] lst = lastStageTex;
            int[] lsm = lastStageMode;
            for (int s = 0; s < textureStages; s++) {
                lst[s] = -9999;
                lsm[s] = -9999;
            }

            // Transparency and texture caches start empty for each list.
            lastTrans = false;
            lastTransMode = 0;
            lastBoundTex = -9999;
            // Ambient values become 0..1 with negatives clamped to 0, so 64 becomes about 0.251;
            // alpha is 1.
            world.fillAmbientLight(ambientLight);

            // Only the three color channels are scaled and clamped.
            for (int c = 0; c < 3; c++) {
                ambientLight[c] *= INV_255;
                if (ambientLight[c] < 0) ambientLight[c] = 0;
            }
            ambientLight[3] = 1f;

            transBatchOpen = false;

            Texture[] textures = textureManager.bXc;
            Object3D lastObj = null;
            int lastPolyIndex = -9999;

            // Walks the entries from min to max inclusive, where each entry names an object and a
            // polygon.
            for (int pos = min; pos <= max; pos++) {

                Object3D obj = visList.vorg[pos];
                int polyIndex = visList.vnum[pos];

                int lastTex;
                int cobj;
                // Objects with one texture set always look up texture index 0; others use the
                // polygon's index.
                if (obj.oneTextureSet) {
                    lastTex = 0;
                    cobj = 0;
                }
                else {
                    lastTex = lastPolyIndex;
                    cobj = polyIndex;
                }

                // Stage usage is capped at what the renderer supports.
                int maxStages = obj.maxStagesUsed;
                if (maxStages > textureStages) {
                    maxStages = textureStages;
                }

                Texture texture = textures[obj.texture[cobj]];
                // Environment-mapped objects are not treated as transparent here, but isTrans
                // alone still drives blending below.
                boolean trans = obj.isTrans && !obj.isEnvmapped;
                boolean multi = obj.usesMultiTexturing;

                // When the first extra stage is unused, the object is handled as single-textured.
                if (multi && (obj.multiTex[0][cobj] == -1)) {
                    multi = false;
                }

                int texID = texture.getOpenGLID(rendererId);
                boolean renewed = texID != lastBoundTex;

                // Counts consecutive extra stages that have a texture, stopping at the first -1.
                lastMultiStages = multiStages;
                multiStages = 1;
                // A stage count that differs from the previous object forces a state change.
                if (multi) {
                    for (int sta = 1; sta < maxStages; sta++) {
                        if (obj.multiTex[sta - 1][cobj] == -1) break;
                        multiStages++;
                    }
                }

                // Textures also change when the base texture needs an upload, the stage count
                // differs, or the object's maximum stage count differs from the previous object's.
                if (!renewed) {
                    renewed = (texID == 0) || (texture.getMarker(rendererId) == Texture.MARKER_DELETE_AND_UPLOAD) || (multiStages != lastMultiStages) || ((lastObj != null) && (obj.maxStagesUsed != lastObj.maxStagesUsed));
                }

                // For multi-textured objects, any enabled stage texture whose id or mode differs
                // from the cache, or that needs an upload, forces a change.
                if (!renewed && multi) {
                    for (int sta = 1; sta < maxStages; sta++) {
                        int stageTex = obj.multiTex[sta - 1][cobj];
                        if (stageTex != -1) {
                            Texture stageTexture = textureManager.bXc[stageTex];
                            int stageTexID = stageTexture.getOpenGLID(rendererId);
                            if (stageTexture.enabled && ((stageTexID != lst[sta])
                                    || (obj.multiMode[sta - 1][polyIndex] != lsm[sta])
                                    || (stageTexID == 0)
                                    || stageTexture.getMarker(rendererId) == Texture.MARKER_DELETE_AND_UPLOAD)) {
                                renewed = true;
                                break;
                            }
                        }
                        else if (lst[sta] != -1 && lst[sta] != -9999) {
                            // A stage that is unused now but held a texture before also forces a
                            // change.
                            renewed = true;
                            break;
                        }
                    }
                }

                boolean endTransBatch = false;

                // On a change of transparency, blend mode or textures, the previous object's blend
                // mode and textures are set once more before the caches are updated, except for
                // the first entry.
                if ((trans != lastTrans) || (obj.transMode != lastTransMode) || renewed) {
                    // For every entry but the first, the previous object's state is applied before
                    // the caches are overwritten.
                    if (pos != min) {
                        if (lastTrans) {
                            setBlendMode(lastTransMode);
                            endTransBatch = true;
                        }

                        bindObjectTexture(lastObj, lastTex, lastPolyIndex, buffer, world);
                    }

                    // The caches now describe this object so the next one is compared against it.
                    lastTrans = trans;
                    lastTransMode = obj.transMode;
                    lastBoundTex = texture.getOpenGLID(rendererId);
                    // Stage caches hold the GL id and mode per used stage, and -9999 for unused
                    // ones.
                    for (int sta = 1; sta < maxStages; sta++) {
                        int stageTex = obj.multiTex[sta - 1][cobj];
                        if (stageTex != -1) {
                            lst[sta] = textureManager.bXc[stageTex].getOpenGLID(rendererId);
                            lsm[sta] = obj.multiMode[sta - 1][polyIndex];
                        }
                        else {
                            lst[sta] = -9999;
                            lsm[sta] = -9999;
                        }
                    }
                }

                // Ends the previous object's transparent batch: blending off and depth writes on.
                if (endTransBatch) {
                    transBatchOpen = false;
                    disableBlend();
                    gl.glDepthMask(true);
                    endTransBatch = false;
                }

                // A transparent object opens a batch when none is open: blending on and depth
                // writes off (left on with a render target).
                if (obj.isTrans) {

                    if (!transBatchOpen) {
                        setBlendMode(obj.transMode);
                        disableDepthWrite();
                    }

                    // The batch stays open when the next object is compiled and has the same
                    // transparency flag and mode; otherwise it ends after this object. The last
                    // entry always ends it.
                    if (pos < max) {
                        Object3D nextObj = visList.vorg[pos + 1];
                        if (nextObj.isCompiled() && (nextObj.isTrans == obj.isTrans)
                                && (nextObj.transMode == obj.transMode)) {
                            transBatchOpen = true;
                            endTransBatch = false;
                        }
                        else {
                            endTransBatch = true;
                        }
                    }
                    else {
                        endTransBatch = true;
                    }
                }

                // Binds all stages of this object before drawing it.
                bindObjectTexture(obj, cobj, polyIndex, buffer, world);

                RGBColor additionalColor = obj.getAdditionalColor();

                additionalColorBuf[0] = additionalColor.getNormalizedRed();
                additionalColorBuf[1] = additionalColor.getNormalizedGreen();
                additionalColorBuf[2] = additionalColor.getNormalizedBlue();

                float alpha;
                // Alpha is i.bQL + transValue * i.bQM for transparent objects, capped at 1, and 1
                // for opaque ones.
                if (!trans || (alpha = i.bQL + obj.transValue * i.bQM) > 1) {
                    alpha = 1;
                }

                additionalColorBuf[3] = alpha;

                // Draws the compiled part selected by vertexIndex[pos], passing the light colors,
                // whether a render target is set, the camera and the object's nearest lights.
                obj.compiled.get(visList.vertexIndex[pos]).a(rendererId, this, ambientLight, additionalColorBuf, renderTarget != null, world.camera, obj.nearestLights, false);

                // Closing here, after drawing, keeps blending and disabled depth writes in place
                // for this object's own draw.
                if (endTransBatch) {
                    transBatchOpen = false;
                    disableBlend();
                    gl.glDepthMask(true);
                }

                lastObj = obj;
                lastPolyIndex = polyIndex;
            }

            // Pops any pushed texture matrix, empties the color cache and turns the fixed-function
            // state off again.
            setTextureMatrix(null);
            colorCache.clear();
            disableFixedFunctionState();
            g.bPx = null;

        }
        activeTextureUnit = -1;
    }

    public void renderWireframe(VisList list, int min, int max, FrameBuffer buffer) {

        // Before initialization this returns quietly; afterwards it throws every time.
        if (!initialized) return;

        throw new RuntimeException("Wireframe rendering isn't supported ATM!");
    }

    /**
     * Sets a texture matrix for the current rendering stage.
     */
    private void setTextureMatrix(Matrix matrix) {
        // A matrix pushed earlier is popped first, so at most one push is outstanding on unit 0's
        // texture stack.
        if (textureMatrixPushed) {
            selectTextureUnit(0);
            gl.glMatrixMode(GL10.GL_TEXTURE);
            gl.glPopMatrix();
            textureMatrixPushed = false;
        }
        // Null only pops, which is how renderVisList clears the texture matrix at its end.
        if (matrix == null) return;
        selectTextureUnit(0);
        gl.glMatrixMode(GL10.GL_TEXTURE);
        gl.glPushMatrix();
        matrix.fillDump(textureMatrixDump);
        gl.glLoadMatrixf(textureMatrixDump, 0);
        textureMatrixPushed = true;
    }

    private Matrix tmpMat = new Matrix();

    private Matrix viewMatrix = new Matrix();

    private float[] modelViewDump = new float[16];

    private boolean textureMatrixPushed = false;

    /**
     * Binds the textures of an object for all of its rendering stages.
     */
    private Texture bindObjectTexture(Object3D obj, int texIndex, int modeIndex, FrameBuffer buffer, World world) {
        // Objects with one texture set use texture index 0 for every polygon.
        if (obj.oneTextureSet) texIndex = 0;

        Texture texture = textureManager.bXc[obj.texture[texIndex]];
        // A base texture without an id, or marked for delete-and-upload, is uploaded again; the
        // render target is skipped because its content comes from frame buffer copies.
        if (texture.getOpenGLID(rendererId) == 0 || (texture.getMarker(rendererId) == Texture.MARKER_DELETE_AND_UPLOAD)) {
            texture.setMarker(rendererId, Texture.MARKER_NOTHING);
            if (texture != renderTarget) {
                if (texture.getOpenGLID(rendererId) != 0) unloadTexture(texture);
                uploadTexture(texture);
            }
            // Forces the bind below to reach GL, since the id may have changed.
            boundTextures[0] = -1;
        }

        // The object's texture matrix, or null, replaces whatever matrix was pushed before.
        setTextureMatrix(obj.textureMatrix);

        // Binds the base texture to unit 0.
        bindStageTexture(0, texture);

        // Prepare for multitexturing
        if (obj.usesMultiTexturing) {
            // maxStages grows to the largest count any object has used, never past textureStages;
            // it is not reduced.
            if (maxStages < obj.maxStagesUsed) {
                maxStages = obj.maxStagesUsed;
                if (maxStages > textureStages) maxStages = textureStages;
            }

            int l = obj.multiTex.length;

            for (int st = 1; st < maxStages; st++) {

                Texture tBind;
                int oIndex = st - 1;
                int multiTex;
                // Stages beyond the object's multiTex rows count as unused.
                if (oIndex >= l) multiTex = -1;
                else multiTex = obj.multiTex[oIndex][texIndex];

                // Unused stages are turned off so no earlier texture stays on them.
                if (multiTex == -1) {
                    disableTextureUnit(st);
                }
                else {
                    tBind = textureManager.bXc[multiTex];

                    if (tBind.enabled) {

                        // The object's mode for this stage picks the env from TEX_ENV_MODES.
                        int env = TEX_ENV_MODES[obj.multiMode[oIndex][modeIndex]];
                        // With i.bQV set, add is replaced by modulate.
                        if (i.bQV) {
                            if (env == GL10.GL_ADD) env = GL10.GL_MODULATE;
                        }

                        // A stage's first use goes through enableStage; later uses only change the
                        // env.
                        if (!stageEnabledSet[st]) {
                            enableStage(st, env);
                        }
                        else {
                            setTexEnv(st, env);
                        }

                        // Stage textures are uploaded on demand like the base texture, and the
                        // stage's cached binding is forgotten.
                        if (tBind.getOpenGLID(rendererId) == 0 || (tBind.getMarker(rendererId) == Texture.MARKER_DELETE_AND_UPLOAD)) {
                            tBind.setMarker(rendererId, Texture.MARKER_NOTHING);
                            if (tBind != renderTarget) {
                                if (tBind.getOpenGLID(rendererId) != 0) unloadTexture(tBind);
                                uploadTexture(tBind);
                            }
                            boundTextures[st] = -1;
                        }

                        bindStageTexture(st, tBind);
                    }
                    else {
                        disableTextureUnit(st);
                    }
                }
            }
        }
        else {
            // Single-textured objects leave only stage 0 enabled.
            disableStages();
        }
        // Returns the base texture bound to unit 0.
        return texture;
    }

    /**
     * Checks if an extension is supported.
     */
    private boolean hasExtension(String name) {
        // The extension string is fetched once and kept in lower case.
        if (glExtensions == null) {
            String exts = gl.glGetString(GL10.GL_EXTENSIONS);
            glExtensions = exts.toLowerCase();
        }
        // A substring match: any extension whose name contains the text counts.
        return glExtensions.contains(name);
    }

    private String glExtensions = null;

    /**
     * glFinish after glFlush blocks until the GPU has finished all queued commands.
     */
    public void sync() {
        gl.glFlush();
        gl.glFinish();
    }

    /**
     * Submits queued commands without waiting for them to finish.
     */
    public void flush() {
        gl.glFlush();
    }

    /**
     * Set in initGL; uploadTexture uses it to choose GPU or CPU mipmap generation.
     */
    private boolean gpuMipmaps = false;

    /**
     * Textures uploaded by this renderer; unloadAllTextures queues all of them for deletion.
     */
    private Set<Texture> uploadedTextures = new HashSet<Texture>();

    /**
     * The context itself when it is of type o; shader calls and some texture operations are
     * forwarded to it.
     */
    private o gles2Wrapper = null;

    /**
     * Direct buffer of 4 floats reused for each fog color passed to glFogfv.
     */
    private FloatBuffer fogColorBuffer = ByteBuffer.allocateDirect(4 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

}
