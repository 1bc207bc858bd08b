package com.threed.jpct;

/**
 * A point light source in a world.
 */
public class Light {

	public static final boolean TRUE_FLAG = true;
	public static final boolean FALSE_FLAG = false;

	/**
	 * Stays -1 until the constructor stores the handle from world.addLight; every other method
	 * passes this handle to the world.
	 */
	private int lightId = -1;
	private boolean on = false;
	private World world = null;
	/**
	 * Scratch vector reused by rotateAroundPivot so a rotation does not allocate.
	 */
	private SimpleVector tempVector = new SimpleVector();

	/**
	 * Instantiates a new light source and adds it to the specified world. The intensity will be set to (255, 255, 255).
	 * 
	 * @param world
	 *            the world where to add this light to. Also see {@link com.threed.jpct.World#addLight(com.threed.jpct.SimpleVector, float, float, float)
	 *            addLight(SimpleVector,r,g,b)}.
	 */
	public Light(World world) {
		this.world = world;
		lightId = world.addLight(new SimpleVector(), 255, 255, 255);
		// This flag only tracks calls made through this object; isEnabled reads it and never asks
		// the world.
		on = true;
	}

	/**
	 * Enables a light source.
	 */
	public void enable() {
		on = true;
		world.setLightVisibility(lightId, TRUE_FLAG);
	}

	/**
	 * Disables a light source.
	 */
	public void disable() {
		on = false;
		world.setLightVisibility(lightId, FALSE_FLAG);
	}

	/**
	 * Checks if a light source is enabled or not.
	 * 
	 * @return boolean, true if the light-source is enabled, false otherwise.
	 */
	public boolean isEnabled() {
		return on;
	}

	/**
	 * Set the intensity.
	 * 
	 * Supplies the intensity to the light source. The components of the vector correspond to r,g,b.
	 * 
	 * @param intensity
	 *            a SimpleVector object stating the intensity values of r,g,b.
	 */
	public void setIntensity(SimpleVector intensity) {
		setIntensityRgb(intensity.x, intensity.y, intensity.z);
	}

	/**
	 * Set the intensity.
	 * 
	 * Supplies the intensity to the light source as values of r,g,b.
	 * 
	 * @param r
	 *            Red intensity value.
	 * @param g
	 *            Green intensity value.
	 * @param b
	 *            Blue intensity value.
	 */
	public void setIntensityRgb(float r, float g, float b) {
		world.setLightIntensity(lightId, r, g, b);
	}

	/**
	 * Returns the intensity.
	 * 
	 * Returns the set intensity of the light source.
	 * 
	 * @return A SimpleVector object representing the intensity value of r,g,b of the light source.
	 */
	public SimpleVector getIntensity() {
		return world.getLightIntensity(lightId);
	}

	/**
	 * Sets the attenuation.
	 * 
	 * Supplies the attenuation to the light source.
	 * 
	 * @param attenuation
	 *            the new attenuation
	 */
	public void setAttenuation(float attenuation) {
		world.setLightAttenuation(lightId, attenuation);
	}

	/**
	 * Returns the attenuation.
	 * 
	 * Returns the set attenuation of the light source.
	 * 
	 * @return attenuation
	 */
	public float getAttenuation() {
		return world.getLightAttenuation(lightId);
	}

	/**
	 * Sets the discard distance.
	 * 
	 * @param distance
	 *            the new discard distance. Any negative value is stored as -1.
	 */
	public void setDiscardDistance(float distance) {
		// Every negative value collapses to -1, so -0.5 and -100 are both stored as -1. -0.0 is
		// not below 0 and passes unchanged.
		if (distance < 0)
			distance = -1;
		world.setLightDiscardDistance(lightId, distance);
	}

	/**
	 * Gets the discard distance.
	 * 
	 * @return the discard distance
	 */
	public float getDiscardDistance() {
		return world.getLightDiscardDistance(lightId);
	}

	/**
	 * Overrides the distance used for this light.
	 * 
	 * @param distance
	 *            the new distance override. Any negative value is stored as -1.
	 */
	public void setDistanceOverride(float distance) {
		// Same clamping as setDiscardDistance: any negative value becomes -1.
		if (distance < 0)
			distance = -1;
		world.setLightDistanceOverride(lightId, distance);
	}

	/**
	 * Gets the distance override.
	 * 
	 * @return the distance override
	 */
	public float getDistanceOverride() {
		return world.getLightDistanceOverride(lightId);
	}

	/**
	 * Sets the position of the light source in the 3D world.
	 * 
	 * @param newPosition
	 *            the new position
	 */
	public void setPosition(SimpleVector newPosition) {
		world.setLightPosition(lightId, newPosition);
	}

	/**
	 * Gets the position of the light source in the 3D world.
	 * 
	 * @return the SimpleVector describing the light source's position in the 3D world.
	 */
	public SimpleVector getPosition() {
		// Allocates a new vector on each call; the overload below lets a caller reuse one.
		return world.getLightPosition(lightId, new SimpleVector());
	}

	/**
	 * Gets the position of the light source in the 3D world. The result will be stored in the given vector.
	 * 
	 * @param storeToThis
	 *            the vector where the result will go to
	 * @return The result vector for your reference use
	 */
	public SimpleVector getPosition(SimpleVector storeToThis) {
		return world.getLightPosition(lightId, storeToThis);
	}

	/**
	 * Rotates the light source around a given point.
	 * 
	 * @param angles
	 *            the angles of rotation around x, y and z
	 * @param rotationPivot
	 *            the point to rotate around
	 */
	public void rotateAroundPivot(SimpleVector angles, SimpleVector rotationPivot) {
		// Order matters: move to pivot space, rotate about X, then Y, then Z, then move back.
		// Rotations do not commute, so reordering them moves the light elsewhere.
		SimpleVector pos = world.getLightPosition(lightId, tempVector);
		pos.sub(rotationPivot);
		pos.rotateX(angles.x);
		pos.rotateY(angles.y);
		pos.rotateZ(angles.z);
		pos.add(rotationPivot);
		// The vector handed to the world here is the shared tempVector.
		setPosition(pos);
	}

}
