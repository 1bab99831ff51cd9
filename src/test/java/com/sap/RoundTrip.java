/*
 * Copies an object by writing it with Java serialization into memory and reading it back, so tests
 * can check what survives serialization.
 */
package com.sap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes an object through Java serialization and reads it back.
 */
public class RoundTrip {
    @SuppressWarnings("unchecked")
    public static <T> T of(T object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The writer is closed before toByteArray, so its buffered bytes are in the array.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }
}
