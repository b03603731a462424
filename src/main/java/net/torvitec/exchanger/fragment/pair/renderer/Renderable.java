/*
 * A single-method contract for objects that push their data into views when render is called.
 */
package net.torvitec.exchanger.fragment.pair.renderer;

public interface Renderable {
    void render();
}
