package app.permission.request;

/**
 * Handed to the requester's target with a single-permission request (attach, or the method marked
 * TrackCode) or a fallback request (detach): it marks the request that is waiting on the target.
 */
public interface Token {
}
