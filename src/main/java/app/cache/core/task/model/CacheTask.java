package app.cache.core.task.model;

/**
 * One run of a scheduled cloud config task, which the answer's loader belongs to. Its loaders read
 * nothing of it yet beyond holding it.
 */
public class CacheTask {
}
