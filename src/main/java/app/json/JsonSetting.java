// The kind of value ParseOptions' elements field holds; no file reads or sets more of it.
package app.json;

public final class JsonSetting {
}
