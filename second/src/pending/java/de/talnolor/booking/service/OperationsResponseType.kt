/*
 * Declares a parameterless subclass of h_2 fixed to OperationsDto.
 */
package de.talnolor.booking.service

import h.a.a.i.h_2

class OperationsResponseType : h_2<OperationsDto>()
