/*
 * Requires features to be mutually comparable and to expose a TransportInfo.
 */
package app.cache.transport;

/**
 * A platform feature ranked by its transport info.
 */
public interface Feature extends Comparable<Feature> {

    TransportInfo getStore();
}
