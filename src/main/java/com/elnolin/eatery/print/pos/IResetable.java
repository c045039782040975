/*
 * A single reset operation that may fail with an IOException; IPort extends it.
 */
package com.elnolin.eatery.print.pos;

import java.io.IOException;

public interface IResetable {

    void reset() throws IOException;

}
