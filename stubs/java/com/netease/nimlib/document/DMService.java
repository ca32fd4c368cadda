// Stand-in for com.netease.nimlib.document.DMService, the NIM IM SDK's document service API (the SDK core is not
// served at a version matching the in-tree SDK files). DocumentServiceImpl implements it and declares no method,
// so it declares none.
package com.netease.nimlib.document;

public interface DMService {
}
