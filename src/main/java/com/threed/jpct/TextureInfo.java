package com.threed.jpct;

/**
 * Per-layer texture settings are held in parallel arrays indexed by texture unit. Index 0 is the
 * base layer.
 */
public class TextureInfo {
	
	/**
	 * This mode is accepted only on unit 0; setLayer rejects it on any other unit. Both
	 * constructors use it for the first layer.
	 */
	private static final int BLEND_NONE = 0;

	/**
	 * This is the additive  blend mode. 
	 */
	public static final int BLEND_ADD = 1;
	
	/**
	 * This is the multiplicative blend mode. 
	 */
	public static final int BLEND_MULTIPLY = 2;

	/**
	 * This is the modulated blend mode.
	 */
	public static final int BLEND_MODULATE = 3;

	/**
	 * This is the replace mode.
	 */
	public static final int BLEND_REPLACE = 4;
	
	/**
	 * Default blend mode (not used for the first texture unit)
	 */
	public static final int BLEND_DEFAULT = BLEND_REPLACE;

	// Array holding all the texture ids
	int[] textureIds = null;
	
	// Array defining the blend mode used
	int[] blendModes = null;
	
	// Scalings in u and v direction
	float[] uScales = null;
	float[] vScales = null;
	
	// Offsets in u and v direction
	float[] uOffsets = null;
	float[] vOffsets = null;
	
	// Application weight
	float[] weights = null;
	
	// Additional alphas to apply
	float[] alphas = null;
	
	// Next free layer
	int layerCount = 0;
	
	/**
	 * Creates a new instance, which holds all the information required to 
	 * set up  the proper texture unit(s).
	 * 
	 * @param one the id of the first texture to use.
	 */
	public TextureInfo(int one) {
		// Every array has one slot per layer. Config.mipmapLevels also bounds the unit in
		// setLayer.
		textureIds = new int[Config.mipmapLevels];
		blendModes = new int[Config.mipmapLevels];
		uScales = new float[Config.mipmapLevels];
		vScales = new float[Config.mipmapLevels];
		uOffsets = new float[Config.mipmapLevels];
		vOffsets = new float[Config.mipmapLevels];
		weights = new float[Config.mipmapLevels]; 
		alphas = new float[Config.mipmapLevels]; 

		// Stores the base layer with zero scales, offsets, weight and alpha, which moves
		// layerCount to 1.
		addLayer(one, 0f, 0f, 0f, 0f, 0f, 0f, BLEND_NONE);
	}
	
	/**
	 * Creates a new instance, which holds all the information required
	 * to set up  the proper texture unit(s).
	 * 
	 * @param id the id of the texture to use
	 * @param uScale the texture coordinate scaling in u-direction
	 * @param vScale the texture coordinate scaling in v-direction
	 * @param uOffset the texture coordinate offset in u-direction
	 * @param vOffset the texture coordinate offset in v-direction
	 * @param weight the weight factor for multiple texture applications
	 * @param alpha a weight factor for the texture's alpha value
	 */
	public TextureInfo(int id, float uScale, float vScale, float uOffset, float vOffset, float weight, float alpha) {
		textureIds = new int[Config.mipmapLevels];
		blendModes = new int[Config.mipmapLevels];
		uScales = new float[Config.mipmapLevels];
		vScales = new float[Config.mipmapLevels];
		uOffsets = new float[Config.mipmapLevels];
		vOffsets = new float[Config.mipmapLevels];
		weights = new float[Config.mipmapLevels]; 
		alphas = new float[Config.mipmapLevels]; 
		addLayer(id, uScale, vScale, uOffset, vOffset, weight, alpha, BLEND_NONE);
	}

	/**
	 * Adds another texture to use for multitexturing. This method
	 * is intended to be used for additional texture units. The first one should
	 * always be handled by another constructor, because it will ignore most of the
	 * parameters.
	 * 
	 * @param id the id of the texture to use
	 * @param blendMode the blend mode used with this texture
	 */
	public void add(int id, int blendMode) {
		// Writes to the next free layer with zero scales, offsets, weight and alpha.
		addLayer(id, 0f, 0f, 0f, 0f, 0f, 0f, blendMode);
	}
	
	/**
	 * Sets a texture to use for multitexturing on the given unit. This method
	 * is intended to be used for additional texture units. The first one should
	 * always be handled by another constructor, because it will ignore most of the
	 * parameters. 
	 * 
	 * @param id the id of the texture to use.
	 * @param unit the texture unit (layer) number
	 * @param blendMode the blend mode used with this texture
	 */
	public void set(int id, int unit, int blendMode) {
		// Moves layerCount past this unit, so a later add writes to the next unit.
		setLayer(id, unit, 0f, 0f, 0f, 0f, 0f, 0f, blendMode);
		if (unit >= layerCount && unit < Config.mipmapLevels) {
			layerCount = unit + 1;
		}
	}
		
	/**
	 * Adds another texture to use for multitexturing. This method
	 * is intended to be used for additional texture units. The first one should
	 * always be handled by another constructor, because it will ignore most of the
	 * parameters.
	 * 
	 * @param id the id of the texture to use
	 * @param uScale the texture coordinate scaling in u-direction
	 * @param vScale the texture coordinate scaling in v-direction
	 * @param uOffset the texture coordinate offset in u-direction
	 * @param vOffset the texture coordinate offset in v-direction
	 * @param weight the weight factor for multiple texture applications
	 * @param alpha a weight factor for the texture's alpha value
	 * @param blendMode the blend mode used with this texture
	 */
	public void addLayer(int id, float uScale, float vScale, float uOffset, float vOffset, float weight, float alpha, int blendMode) {
		// layerCount advances whether or not setLayer stored the layer, so a rejected layer still
		// takes a slot.
		setLayer(id, layerCount, uScale, vScale, uOffset, vOffset, weight, alpha, blendMode);
		layerCount++;
	}
	
	/**
	 * Sets a texture to use for multitexturing on the given unit. This method
	 * is intended to be used for additional texture units. The first one should
	 * always be handled by another constructor, because it will ignore most of the
	 * parameters.
	 * 
	 * @param id the id of the texture to use
	 * @param unit the texture unit (layer) number
	 * @param uScale the texture coordinate scaling in u-direction
	 * @param vScale the texture coordinate scaling in v-direction
	 * @param uOffset the texture coordinate offset in u-direction
	 * @param vOffset the texture coordinate offset in v-direction
	 * @param weight the weight factor for multiple texture applications
	 * @param alpha a weight factor for the texture's alpha value
	 * @param blendMode the blend mode used with this texture
	 */
	public void setLayer(int id, int unit, float uScale, float vScale, float uOffset, float vOffset, float weight, float alpha, int blendMode) {
		
		// This runs before the bounds check, so a BLEND_NONE layer beyond the limit logs this
		// message instead.
		if (blendMode == BLEND_NONE && unit != 0) {
			Logger.logMessage("Wrong mode for texture blending!", 0);
			return;
		}	
				
		// Only the upper bound is checked. A negative unit throws ArrayIndexOutOfBoundsException
		// on the writes below.
		if (unit >= Config.mipmapLevels) {
			Logger.logMessage("Maximum number of texture layer configured by Config.maxTextureLayers is "
					+ Config.mipmapLevels + "!", 1);
			return;
		}			
		
		// All arrays for this unit are written together, so each index always describes a single
		// layer.
		textureIds[unit] = id;
		uScales[unit] = uScale;
		vScales[unit] = vScale;
		uOffsets[unit] = uOffset;
		vOffsets[unit] = vOffset;
		weights[unit] = weight; 
		alphas[unit] = alpha;
		blendModes[unit] = blendMode;
	}

}
