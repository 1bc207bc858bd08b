/*
 * Holds the app's custom permission names as string constants, each made of the package name plus
 * a permission suffix, so code can refer to them without retyping the strings.
 */
package com.valvator.doctor;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.valvator.doctor.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.valvator.doctor.permission.MIPUSH_RECEIVE";

        public static final String PROCESS_PUSH_MSG = "com.valvator.doctor.permission.PROCESS_PUSH_MSG";

        public static final String PUSH_PROVIDER = "com.valvator.doctor.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.valvator.doctor.permission.PUSH_WRITE_PROVIDER";

    }

}
