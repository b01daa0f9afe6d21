/*
 * Declares an empty package-private marker interface with no methods to implement.
 */
package de.rendavia.mticket.fragment.login;

interface LoginMarker {
}
