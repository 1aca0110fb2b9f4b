/*
 * Adds an external directory to the native library lookup of the app's class loader at run time by
 * editing private fields of the loader's path list through reflection. getField reads a declared
 * field regardless of access, getPathList uses it to fetch the pathList object held by
 * BaseDexClassLoader, and AddSoSearchLoader edits that object's two directory lists and its native
 * element array.
 */
package com.evrivel.ue4;

import android.content.Context;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class HotFixSoUtil {


    /**
     * Looks the field up on cl itself, not on obj's runtime class, so cl must be the class that
     * declares it.
     */
    static Object getField(Object obj, Class cl, String field)
            throws NoSuchFieldException, IllegalAccessException {
        Field declaredField = cl.getDeclaredField(field);
        declaredField.setAccessible(true);
        return declaredField.get(obj);
    }

    /**
     * The argument must be a BaseDexClassLoader or a subclass, since pathList is read through that
     * class.
     */
    static Object getPathList(Object baseDexClassLoader) throws ClassNotFoundException, NoSuchFieldException,
            IllegalAccessException {
        return getField(baseDexClassLoader, Class.forName("dalvik.system.BaseDexClassLoader"), "pathList");
    }

    // Adds the given directory to the native library search paths of the app's class loader.
    static void AddSoSearchLoader(Context context, String externalSoPath) {
        try {
            Object pathList = getPathList((PathClassLoader) context.getClassLoader());
            // The new array below is created with this exact element type so it can be stored back
            // into nativeLibraryPathElements.
            Class elementClass = Class.forName("dalvik.system.DexPathList$NativeLibraryElement");
            Constructor elementConstructor = null;
            try {
                // getConstructor finds only a public File constructor; if there is none,
                // elementConstructor stays null and only the two directory lists get the new path.
                elementConstructor = elementClass.getConstructor(File.class);
                elementConstructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            Field systemNativeDirF;
            Field nativeDirsF;
            Field nativeDirsE;
            systemNativeDirF = pathList.getClass().getDeclaredField("systemNativeLibraryDirectories");
            nativeDirsF = pathList.getClass().getDeclaredField("nativeLibraryDirectories");
            nativeDirsE = pathList.getClass().getDeclaredField("nativeLibraryPathElements");
            systemNativeDirF.setAccessible(true);
            nativeDirsF.setAccessible(true);
            nativeDirsE.setAccessible(true);

            List<File> sysPathList = (List<File>) systemNativeDirF.get(pathList);
            List<File> fileList = (List<File>) nativeDirsF.get(pathList);
            Object[] elementList = (Object[]) nativeDirsE.get(pathList);
            // One slot larger than the current array, for the new element; three existing elements
            // give an array of length four.
            Object newElements = Array.newInstance(elementClass, elementList.length + 1);

            File f = new File(externalSoPath);
            // The same File is appended to the end of both directory lists, which are edited in
            // place.
            sysPathList.add(f);
            fileList.add(f);

            systemNativeDirF.set(pathList, sysPathList);
            nativeDirsF.set(pathList, fileList);
            if (null != elementConstructor) {
                try {
                    // The new directory takes index 0, so it comes before every existing element,
                    // whereas in the lists above it was appended last.
                    Array.set(newElements, 0, elementConstructor.newInstance(f));
                    // Shifts old elements up by one: with three old elements, indices 1, 2 and 3
                    // receive old 0, 1 and 2.
                    for (int i = 1; i < elementList.length + 1; i++) {
                        Array.set(newElements, i, Array.get(elementList, i - 1));
                    }
                    // The field is replaced only after the array is fully built, so a failure
                    // while building leaves the old array in place.
                    nativeDirsE.set(pathList, newElements);
                } catch (InstantiationException e) {
                } catch (InvocationTargetException e) {
                }
            }
        } catch (ClassNotFoundException e) {
            // Reflection failures end here and are only printed; the method returns normally
            // either way.
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
