/*
 * Lets a hosted fragment supply the title MainActivity shows.
 */
package net.torvitec.exchanger.navigation;

public interface TitleUpdater {

    String getTitleResource();
}
