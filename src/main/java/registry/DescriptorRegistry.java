/*
 * Lookup contract: the names of functions, nested classes and properties, and constructors,
 * functions and properties found by FqNameUnsafe.
 */
package registry;

import proto.ProtoFunction;
import proto.ProtoProperty;

import java.util.List;
import java.util.Set;

import names.FqNameUnsafe;

public interface DescriptorRegistry {
    Set getFunctionNames();

    Set getNestedClassNames();

    Set getPropertyNames();

    List getConstructors(FqNameUnsafe name);

    ProtoFunction getFunction(FqNameUnsafe name);

    ProtoProperty getProperty(FqNameUnsafe name);
}
