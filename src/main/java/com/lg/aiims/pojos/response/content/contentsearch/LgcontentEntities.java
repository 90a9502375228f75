package com.lg.aiims.pojos.response.content.contentsearch;

/**
 * Content item in the older content search payload. The app reads none of its keys.
 */
public class LgcontentEntities {
}
