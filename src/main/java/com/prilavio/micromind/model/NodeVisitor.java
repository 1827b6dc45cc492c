package com.prilavio.micromind.model;

import java.io.Serializable;

/**
 * 访问接口
 * T 标识节点的类型
 */
public interface NodeVisitor<T extends NodeModel<?>> extends Serializable {
    /**
     * 实现此接口来访问树的每个节点
     * @param parentDepth 遍历时传入的值
     * @param currentNode 当前的节点
     */
    void visit(int parentDepth, T currentNode);
}
