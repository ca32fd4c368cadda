/*
 * Service class extending AbstractService and implementing DMService, with no members of its own.
 */
package com.netease.nimlib.document.service.impl;

import com.netease.nimlib.document.DMService;
import com.netease.nimlib.service.AbstractService;

public class DocumentServiceImpl extends AbstractService implements DMService {

}
