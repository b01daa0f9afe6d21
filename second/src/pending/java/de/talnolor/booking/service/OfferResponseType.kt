/*
 * Declares a parameterless subclass of h_2 fixed to OfferResponseDto.
 */
package de.talnolor.booking.service

import h.a.a.i.h_2

class OfferResponseType : h_2<OfferResponseDto>()
