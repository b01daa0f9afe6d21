/*
 * Declares an interface without members, so it defines no HTTP calls.
 */
package de.zenbetro.privarel.api

interface ListStationsControllerApi {
}
