/*
 * Resumes DepartureCourseRepository.fetchCourses after a suspension. It records the resumed value
 * in result and calls back into fetchCourses with this object as the continuation.
 */
package app.departure2;

import de.zenbetro.info.repositories.database.entity.line.Service;

import kotlin.coroutines.Continuation;

import app.coroutine.c_2;

public final class FetchCoursesContinuation extends c_2 {
	public final DepartureCourseRepository repository;
	public Object result;
	/**
	 * Holds the resume point; invokeSuspend sets its top bit on each resumption.
	 */
	public int label;
	public DepartureCourseRepository savedRepository;
	public Service service;

	public FetchCoursesContinuation(DepartureCourseRepository departureCourseRepository, Continuation continuation) {
		super(continuation);
		this.repository = departureCourseRepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// flag the call as a resumption so the suspend function continues from its saved state
		this.label |= Integer.MIN_VALUE;
		return this.repository.fetchCourses(null, null, null, null, this);
	}
}
