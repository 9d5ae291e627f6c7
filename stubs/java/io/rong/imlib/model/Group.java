// Stand-in for the IM SDK (io.rong.*), which no registry serves.
package io.rong.imlib.model;

/**
 * Empty here, unlike the SDK's Group, which carries an id, name and portrait Uri.
 */
public class Group {
}
