/*
 * Mutable holder of parsing flags, names, element settings and a module. All fields are public and
 * start at Java defaults: false or null.
 */
package app.json;

import boost.BoostRepository;

public final class ParseOptions {

    public boolean isInline;
    public boolean isLenient;
    public boolean isStrict;
    public boolean isRequired;
    public String description;
    public String discriminatorName;
    public JsonSetting elements;
    public boolean isOptional;
    public boolean isNullable;
    public BoostRepository module;
}
