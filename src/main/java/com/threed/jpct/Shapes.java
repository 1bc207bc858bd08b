package com.threed.jpct;

import android.util.FloatMath;

/**
 * This class provides some simple standard shapes.
 */
public class Shapes {
	
	/**
	 * A radius of √2/2 ≈ 0.7071 puts four sectors' corners 1 apart, giving a square base of side 1
	 * before scaling (2h after).
	 */
	private static final float HALF_SQRT2 = FloatMath.sqrt(2) / 2f;
	
	private Shapes() {
	}
	
	/**
	 * Creates a grid (sometimes called plane, rectangle...) in the 
	 * XY-axis.
	 * 
	 * @param n the number of rows/columns
	 * @param length the length of a single element
	 * @return a grid Object3D
	 */
	public static Object3D createGrid(int n, float length) {
		// Two triangles per cell plus eight spare: n = 4 reserves 2 * 16 + 8 = 40.
		int trianglesReq = 2 * n * n + 8;
		// Centres the grid on the origin: n = 4 and length = 2 give -4, so the grid spans -4 to 4
		// on both axes.
		float extend = -((length * (float) n) / 2f);
		// Texture coordinates advance 1/n per cell, so the whole grid covers 0..1 once. With n = 0
		// this is infinite, but the loops never run and an empty object is returned.
		float step = 1f / (float) n;
		
		Object3D o3d = new Object3D(trianglesReq);
		
		float x = extend;
		float y = extend;
		float v1 = 0f;
		for (int it = 0; it < n; it++) {
			float u1 = 0f;
			float xt = x;
			for (int ot = 0; ot < n; ot++) {
				// the unclamped value is carried on to the next column
				float uNext = u1 + step;
				float v2 = v1 + step;
				// The clamp keeps float drift from pushing the last column past 1.
				float u2 = uNext > 1f ? 1f : uNext;
				v2 = v2 > 1f ? 1f : v2;

				// 1st
				o3d.addTriangle(
					x, y, 0f, u1, v1, 
					x, y + length, 0f, u1, v2,
					x + length, y, 0f, u2, v1
				);
				
				// 2nd		
				o3d.addTriangle(
					x, y + length, 0f, u1, v2, 
					x + length, y + length, 0f, u2, v2,
					x + length, y, 0f, u2, v1
				);

				x += length;
				u1 = uNext;
			}
			// Each row starts again at the left edge.
			x = xt;
			y += length;
			v1 += step;
		}
		return o3d;
	}

	/**
	 * Creates a cone with a default resolution of 90 sectors.
	 * 
	 * @param h the cone's height
	 * @return a default cone Object3D
	 */
	public static Object3D createConeDefault(final float h) {
		return createCone(90, h);
	}

	/**
	 * Creates a cone with the given number of sectors.
	 * 
	 * @param n the number of sectors for the cone to smooth it
	 * @param h the height of the cone
	 * @return an Object3D of a cone
	 */
	public static Object3D createCone(final int n, final float h) {
		// sc = 2h doubles the 0.5 profile, giving radius h and a y range of -h to h. The single
		// ring joins the top pole as a flat base and the bottom pole as the tip.
		return lathe(n, new SimpleVector[] { SimpleVector.create(0.5f, 0.5f, 0f) }, 2f * h);
	}

	/**
	 * Creates a scaled cone.
	 * 
	 * @param n the number of sectors for the cone to smooth it
	 * @param h the height of the cone
	 * @param cutOff a scaling factor applied along the y-axis
	 * @return an Object3D of a cone
	 */
	public static Object3D createConeScaled(int n, float h, float cutOff) {
		return latheScaled(n, new SimpleVector[] { SimpleVector.create(0.5f, 0.5f * cutOff, 0f) }, h * 2f, cutOff);
	}

	/**
	 * Creates a cylinder with a default resolution of 90 sectors.
	 * 
	 * @param h the cylinder's height
	 * @return a default cylinder Object3D
	 */
	public static Object3D createCylinderDefault(final float h) {
		return createCylinder(90, h);
	}

	/**
	 * Creates a cylinder with the given number of sectors.
	 * 
	 * @param n the number of sectors for the cylinder to smooth it
	 * @param h the height of the cylinder
	 * @return an Object3D of a cylinder
	 */
	public static Object3D createCylinder (final int n, final float h) {
		return lathe(n, new SimpleVector[] { SimpleVector.create(0.5f, 0.5f, 0f), SimpleVector.create(0.5f, -0.5f, 0f) }, 2f * h);
	}
	
	public static Object3D createCylinderScaled(int n, float h, float cutOff) {
		return latheScaled(n, new SimpleVector[] {SimpleVector.create(0.5f, 0.5f * cutOff, 0f), SimpleVector.create(0.5f, -0.5f * cutOff, 0f) }, h * 2f, cutOff);
	}

	/**
	 * Creates a pyramid with four sectors.
	 * 
	 * @param h the height of the pyramid
	 * @return an Object3D of a pyramid
	 */
	public static Object3D createPyramidDefault(final float h) {
		return lathe(4, new SimpleVector[] { SimpleVector.create(HALF_SQRT2, 0.5f, 0) }, 2f * h);
	}

	public static Object3D createPyramidScaled(float h, float cutOff) {
		return latheScaled(4, new SimpleVector[] { SimpleVector.create(HALF_SQRT2, 0.5f * cutOff, 0f) }, h * 2f, cutOff);
	}

	/**
	 * Creates a spike with a default resolution of 90 sectors.
	 * 
	 * @param h the spikes's height
	 * @return a default spike Object3D
	 */
	public static Object3D createSpikeDefault(final float h) {
		return createSpike(90, h);
	}
	
	/**
	 * Creates a spike with the given number of sectors.
	 * 
	 * @param n the number of sectors for the spike to smooth it
	 * @param h the height of the spike
	 * @return an Object3D of a spike
	 */
	public static Object3D createSpike (final int n, final float h) {
		// A profile point at y = 0 joins both poles, giving two tips that meet at a ring of radius
		// h.
		return lathe(n, new SimpleVector[] { SimpleVector.create(0.5f, 0f, 0f) }, 2f * h);
	}

	/**
	 * Creates a prism with four sectors.
	 * 
	 * @param h the height of the prism
	 * @return an Object3D of a prism
	 */
	public static Object3D createPrismDefault(float h) {
		return lathe(4, new SimpleVector[] { SimpleVector.create(HALF_SQRT2, 0.5f, 0), SimpleVector.create(HALF_SQRT2, -0.5f, 0) }, h * 2f);
	}

	public static Object3D createPrismScaled(float h, float cutOff) {
		return latheScaled(4, new SimpleVector[] { SimpleVector.create(HALF_SQRT2, 0.5f * cutOff, 0f), SimpleVector.create(HALF_SQRT2, -0.5f * cutOff, 0f) }, h * 2f, cutOff);
	}


	/**
	 * Creates a sphere with a default resolution (20 sectors).
	 * 
	 * @param r the radius of the sphere
	 * @return an Object3D for a sphere
	 */
	public static Object3D createSphereDefault(final float r) {
		return createSphere(20, r);
	}

	/**
	 * Creates a sphere with the given number of sectors.
	 * Due to the way, the sphere is created, it's resolution depends
	 * NOT on the radius.
	 * 
	 * @param n the number of sectors
	 * @param r the radius of the sphere
	 * @return an Object3D for a sphere
	 */
	public static Object3D createSphere (int n, final float r) {
		return createArc(n, r, 1f);
	}
	
	public static Object3D createSphereScaled(final float r, float cutOff) {
		return createArc(20, r, cutOff);
	}
	
	public static Object3D createArc(int n, final float r, float cutOff) {
		float h = 2f * r;
		SimpleVector[] vecs = new SimpleVector[n];
		for (int i = 0; i < vecs.length; i++) {
			// Angles stay strictly between 0 and π, so no profile point lands on a pole; the poles
			// come from latheScaled. For example, n = 3 gives π/4, π/2 and 3π/4.
			float angle = ((float)i + 1f) / ((float)vecs.length + 1f) * (float) Math.PI;
			vecs[i] = SimpleVector.create(
				FloatMath.sin (angle) * 0.5f, 
				FloatMath.cos (angle) * 0.5f * cutOff, 0f);
		}
		// n is both the profile point count and the sector count. sc = 2r turns the 0.5 profile
		// radius into r.
		return latheScaled(n, vecs, h, cutOff);
	}
		
	private static final Object3D lathe(int n, SimpleVector[] vecs, float sc) {
		return latheScaled(n, vecs, sc, 1f);
	}
	
	private static final Object3D latheScaled(int n, SimpleVector[] vecs, float sc, float cutOff) {
		
		// Capacity is 2n cap triangles, plus 2n per band between profile points, plus one spare: n
		// = 4 with two profile points gives 8 + 8 + 1 = 17.
		Object3D o3d = new Object3D(2 * n + ((n * 2) * (vecs.length - 1)) + 1);
		
		// all[0] and all[1] are the top and bottom poles. Profile point j of sector i sits at
		// all[2 + i * vecs.length + j].
		SimpleVector[] all = new SimpleVector[2 + n * vecs.length];

		// cutOff scales the poles along y together with the profile, so the whole shape is
		// squashed vertically.
		all[0] = SimpleVector.create(0, 0.5f * cutOff, 0);
		all[1] = SimpleVector.create(0, -0.5f * cutOff, 0);
		
		int off = 2;
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < vecs.length; j++) {
				all[off++] = vecs[j].rotate(SimpleVector.create(0, ((float) i / (float) n) * 2f * (float) Math.PI, 0));
			}
		}
		
		for (int i = 0; i < n; i++) {
			int start = 2 + (i + 0) % n * vecs.length;
			// % and * bind equally and group left to right, so this is ((i + 1) % n) *
			// vecs.length. The modulo wraps the last sector onto sector 0 to close the seam.
			int next = 2 + (i + 1) % n * vecs.length;

			o3d.addTriangle(
				sc * all[0].x, sc * all[0].y, sc * all[0].z,
				sc * all[next].x, sc * all[next].y, sc * all[next].z,
				sc * all[start].x, sc * all[start].y, sc * all[start].z
			);

			// s and e are each sector's last profile point, so profiles must run from top to
			// bottom for each cap to meet its own ring.
			int s = start + vecs.length -1;
			int e = next + vecs.length -1;

			// The vertex order is mirrored against the top fan because the bottom cap faces the
			// opposite way.
			o3d.addTriangle(
				sc * all[1].x, sc * all[1].y, sc * all[1].z,
				sc * all[s].x, sc * all[s].y, sc * all[s].z,
				sc * all[e].x, sc * all[e].y, sc * all[e].z
			);
		}
		
		// Each sector gets one band of two triangles between profile points j and j+1. A
		// single-point profile has no bands.
		for (int j = 0; j < vecs.length - 1; j++) {
			for (int i = 0; i < n; i++) {
				int start0 = 2 + (i + 0) % n * vecs.length + j;
				int start1 = start0 + 1;
				int next0 = 2 + (i + 1) % n * vecs.length + j;
				int next1 = next0 + 1;
				
				o3d.addTriangle(
					sc * all[start0].x, sc * all[start0].y, sc * all[start0].z,
					sc * all[next1].x, sc * all[next1].y, sc * all[next1].z,
					sc * all[start1].x, sc * all[start1].y, sc * all[start1].z
				);

				o3d.addTriangle(
					sc * all[start0].x, sc * all[start0].y, sc * all[start0].z,
					sc * all[next0].x, sc * all[next0].y, sc * all[next0].z,
					sc * all[next1].x, sc * all[next1].y, sc * all[next1].z
				);
			}
		}
		
		return o3d;
	}
	
}
