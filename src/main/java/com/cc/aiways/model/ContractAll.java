package com.cc.aiways.model;

/**
 * Result of the PC work-order list; the code reads none of it.
 */
public class ContractAll {
}
