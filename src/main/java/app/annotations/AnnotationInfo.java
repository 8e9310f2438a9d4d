/*
 * Describes one annotation through its class FqName, raw argument map, TypeRef and source
 * dispatcher.
 */
package app.annotations;

import types.TypeRef;

import sources.DefaultDispatcher;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.Map;

public interface AnnotationInfo {
    FqName getClassId();

    Map getArguments();

    TypeRef getType();

    DefaultDispatcher getSource();
}
