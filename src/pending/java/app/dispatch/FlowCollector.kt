package app.dispatch

import call.ClientCall

import io.ktor.client.utils.HttpResponseReceiveFailed

import kotlinx.coroutines.Job

import pipeline.InterceptorContext

import request.RequestBuilder

import response.ResponseSubject

/** Reports a failed response to the client's monitor and rethrows the failure. */
internal fun DispatchClient.responseFailureInterceptor(): suspend InterceptorContext<ResponseSubject, ClientCall>.(ResponseSubject) -> Unit = {
    try {
        proceed()
    } catch (cause: Throwable) {
        // The monitor is told before the failure reaches the caller, and the original exception is
        // rethrown unchanged.
        monitor.raise(HttpResponseReceiveFailed, context.response)
        throw cause
    }
}

/** Runs each request under its own job bound to the client's job and completes it when the request ends. */
internal fun DispatchClient.requestJobInterceptor(): suspend InterceptorContext<Any, RequestBuilder>.(Any) -> Unit = {
    val requestJob = Job(context.executionJob)
    val clientJob = clientContext[Job]!!
    val handle = clientJob.invokeOnCompletion { cause ->
        if (cause != null) requestJob.cancel() else requestJob.complete()
    }
    requestJob.invokeOnCompletion { handle.dispose() }
    try {
        // Later interceptors see the per-request job, so cancelling one request leaves the client
        // job running.
        context.executionJob = requestJob
        proceed()
    } catch (cause: Throwable) {
        // Marks the request job failed before rethrowing; the later complete() in finally then has
        // no effect.
        requestJob.completeExceptionally(cause)
        throw cause
    } finally {
        // Completing the request job disposes the client-completion handle, so finished requests
        // are not kept by the client job.
        requestJob.complete()
    }
}
