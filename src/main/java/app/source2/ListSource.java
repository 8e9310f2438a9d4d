/*
 * A DataSource that also exposes its contents as an ArrayList.
 */
package app.source2;

import java.util.ArrayList;

public interface ListSource extends DataSource {

    ArrayList list();
}
