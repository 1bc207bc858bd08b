package com.threed.jpct;

/**
 * Holds a description of a collision event: the objects involved, the type
 * (source or target) and the mode of the test that was used.
 */
public class CollisionQuery {

	/**
	 * Target type constant.
	 */
	public static final int TARGET_TYPE = 0;

	/**
	 * Source type constant.
	 */
	public static final int SOURCE_TYPE = 1;

	/**
	 * Definition of RAY_POLYGON mode. Used in some methods where one can define
	 * the kind of intersection that happened.
	 */
	public static final int RAY_POLYGON = 0;

	/**
	 * Definition of SPHERE_POLYGON mode. Used in some methods where one can
	 * define the kind of intersection that happened.
	 */
	public static final int SPHERE_POLYGON = 1;

	/**
	 * Definition of ELLIPSOID_POLYGON mode. Used in some methods where one can
	 * define the kind of intersection that happened.
	 */
	public static final int ELLIPSOID_POLYGON = 2;

	/**
	 * Order must match the type constants: TARGET_TYPE is 0, SOURCE_TYPE is 1.
	 */
	private static final String[] TYPES = { "target", "source" };

	/**
	 * Order must match the mode constants RAY_POLYGON, SPHERE_POLYGON and ELLIPSOID_POLYGON (0 to
	 * 2).
	 */
	private static final String[] MODE_NAMES = { "ray-polygon", "sphere-polygon", "ellipsoid-polygon" };

	private static final long serialVersionUID = 1L;

	private int[] indices = null;

	private int type = TARGET_TYPE;

	private int mode = RAY_POLYGON;

	private SimpleVector vector = null;

	private Object3D primaryObject = null;

	private Object3D secondaryObject = null;

	private Object3D[] polygons = null;

	/**
	 * Indices are not passed in here; they stay null until setIndices() is called with a non-null
	 * array.
	 */
	CollisionQuery(Object3D primaryObject, Object3D secondaryObject, int type, int mode, Object3D[] polys, SimpleVector tracer) {
		this.primaryObject = primaryObject;
		this.type = type;
		this.mode = mode;
		this.secondaryObject = secondaryObject;
		polygons = polys;
		vector = tracer;
	}

	/**
	 * Returns the object that was the "first" one in the collision query.
	 * 
	 * @return The primary object
	 */
	public Object3D getPrimaryObject() {
		return primaryObject;
	}

	/**
	 * Returns the objects stored with this query. May be null.
	 * 
	 * @return The stored objects
	 */
	public Object3D[] getPolygons() {
		return polygons;
	}

	/**
	 * Returns the target object of the collision event.
	 * 
	 * @return The primary object for a source collision, the secondary object
	 *         otherwise
	 */
	public Object3D getTargetObject() {
		// For a source collision the primary object is itself the target; for any other type the
		// secondary object is.
		return type == SOURCE_TYPE ? primaryObject : secondaryObject;
	}

	/**
	 * Returns the type of the collision event, meaning whether it is a source
	 * or target collision.
	 * 
	 * @return The type of this collision query
	 */
	public int getType() {
		return type;
	}

	/**
	 * Returns the mode that was used to check for a collison - mode means, for
	 * example, that a ray was used or an ellipsoid.
	 * 
	 * @return The mode that was used to check for a collision
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * Returns the indices of the triangles that have been hit. For a source
	 * collision, the return value will be null.
	 * 
	 * @return If available, this is the list of triangles of an object that
	 *         where hit by an intersection query
	 */
	public int[] getIndices() {
		// Source collisions hide any stored indices, so callers must handle null even after
		// setIndices() has run.
		return type == SOURCE_TYPE ? null : indices;
	}

	/**
	 * Returns the vector stored with this query. For a source collision, the
	 * return value will be null.
	 * 
	 * @return If available, the vector that was used in an intersection query
	 */
	public SimpleVector getVector() {
		return type == SOURCE_TYPE ? null : vector;
	}

	/**
	 * Returns a short description of this CollisionQuery.
	 */
	@Override
	public String toString() {
		// type must be 0 or 1 and mode 0 to 2 to index the name tables, and primaryObject must be
		// non-null.
		return ("Object: " + primaryObject.getName() + "/" + TYPES[type] + "/" + MODE_NAMES[mode]);
	}

	/**
	 * Stores a copy of the first size entries of the given array as indices.
	 * Does nothing if the array is null.
	 */
	void setIndices(int[] array, int size) {
		// A null array keeps the previous indices. size must not exceed array.length; the copy
		// keeps later changes to the caller's array from showing up here.
		if (array != null) {
			indices = new int[size];
			System.arraycopy(array, 0, indices, 0, size);
		}
	}
}
