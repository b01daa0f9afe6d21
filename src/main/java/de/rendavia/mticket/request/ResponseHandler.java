/*
 * Declares no members; RequestTask only stores it as a typed handler.
 */
package de.rendavia.mticket.request;

public interface ResponseHandler<T>
{
}
